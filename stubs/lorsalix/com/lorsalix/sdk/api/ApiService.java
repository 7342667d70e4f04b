/*
 * Stand-in for the Lorsalix payment SDK (com.lorsalix.sdk), which no Maven registry serves.
 * The SDK's payment API client; only the type is used (common/di/ActivityCompositionRoot).
 */
package com.lorsalix.sdk.api;

public interface ApiService {
}
