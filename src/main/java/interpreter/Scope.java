package interpreter;

/**
 * The scope a script comparator runs in; it is only handed on.
 */
public class Scope {
}
