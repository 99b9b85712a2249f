/*
 * An unchecked exception, so callers need not declare it; the second constructor keeps the
 * underlying cause.
 */
package owg.lgm;

/**
 * Thrown when a resource is missing or cannot be loaded.
 */
public class ResourceException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public ResourceException(String message) {
		super(message);
	}

	public ResourceException(String message, Throwable cause) {
		super(message, cause);
	}
}
