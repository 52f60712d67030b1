/*
 * Gives AppCompatActivity the name BaseActivity, with no added behavior.
 */
package activity

typealias BaseActivity = androidx.appcompat.app.AppCompatActivity
