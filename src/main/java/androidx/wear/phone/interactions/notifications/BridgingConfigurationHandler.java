/*
 * Declares an interface with no methods, so implementing it requires no code.
 */
package androidx.wear.phone.interactions.notifications;

public interface BridgingConfigurationHandler {
}
