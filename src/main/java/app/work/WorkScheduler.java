/*
 * Declares no fields or methods; it serves only as a type.
 */
package app.work;

public class WorkScheduler {
}
