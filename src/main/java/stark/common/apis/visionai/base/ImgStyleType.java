package stark.common.apis.visionai.base;

/**
 * Image styles; each name is the service's type value.
 */
public enum ImgStyleType {
    /**
     * The lower-case names are the values sent, so renaming one changes the request.
     */
    cartoon,
    sketch,
    watercolor,
    anime
}
