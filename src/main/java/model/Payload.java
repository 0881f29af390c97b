package model;

/**
 * An empty class with no members; it carries no data itself.
 */
public class Payload {
}
