package unnamed;

/**
 * A decoded image that a bitmap load hands back.
 */
public interface ImageResource {
}
