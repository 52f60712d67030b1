package main

/** The activity that holds the bottom navigation and its tabs. */
interface MainHost
