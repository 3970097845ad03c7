package unnamed;

/**
 * Marker type of the AvidTreeWalkerHandler constructor that takes one; it carries nothing.
 */
public final class HandlerAccessor {
}
