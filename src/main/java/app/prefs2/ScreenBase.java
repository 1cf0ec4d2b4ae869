/*
 * Abstract class with no fields or methods; subclasses supply all behaviour.
 */
package app.prefs2;

public abstract class ScreenBase {}
