/*
 * Server side's network manager; an empty subclass taking everything from NetworkManager.
 */
package com.prototype.discordsupport.side.server.network;

import com.prototype.discordsupport.common.network.NetworkManager;

public final class SNetworkManager extends NetworkManager {
}
