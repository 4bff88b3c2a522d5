/*
 * Checked exception declaring no members, so it must be caught or declared by callers.
 */
package oith.ws.exception;

public class ProfileEduDtlNotFoundException extends Exception {

}
