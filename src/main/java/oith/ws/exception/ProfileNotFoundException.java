/*
 * Checked exception with no state, built only through the implicit no-argument constructor.
 */
package oith.ws.exception;

public class ProfileNotFoundException extends Exception {

}
