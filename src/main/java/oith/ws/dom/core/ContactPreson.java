package oith.ws.dom.core;

/**
 * Embedded in Profile.
 */
public class ContactPreson {

}
