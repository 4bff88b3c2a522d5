package oith.ws.dom.core;

/**
 * A detail row embedded in Profile.
 */
public class ProfileEduDtl extends AbstEmbdDetail {

}
