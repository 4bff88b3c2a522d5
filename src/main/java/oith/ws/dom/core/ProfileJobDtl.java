package oith.ws.dom.core;

/**
 * A detail row embedded in Profile.
 */
public class ProfileJobDtl extends AbstEmbdDetail {

}
