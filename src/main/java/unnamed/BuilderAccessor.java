package unnamed;

/**
 * Marker type of the InstallReferrerClientBuilder constructor that takes one; it carries nothing.
 */
public final class BuilderAccessor {
}
