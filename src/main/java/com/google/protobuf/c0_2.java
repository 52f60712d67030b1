package com.google.protobuf;

/** Parser under its obfuscated name. */
@SuppressWarnings("rawtypes")
public interface c0_2 extends Parser {
}
