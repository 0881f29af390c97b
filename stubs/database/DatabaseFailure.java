// Stand-in for the Realtime Database client's DatabaseException.
package database;

public class DatabaseFailure extends RuntimeException {

    public DatabaseFailure(String message) {
        super(message);
    }

    public DatabaseFailure(String message, Throwable cause) {
        super(message, cause);
    }
}
