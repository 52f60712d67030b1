package app.personallist;

import v5.f;

/**
 * Common base for EmptyResult and ErrorResult.
 */
public abstract class ResultState extends f {
}
