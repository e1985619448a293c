/*
 * Constants shared by the mod annotation and the proxy declarations. The mod id also names the
 * network channel. The four class names are loaded reflectively, so each must match the exact
 * package and class of its implementation.
 */
package com.prototype.discordsupport;

public class Reference {
    public static final String MOD_ID = "discordsupport";
    public static final String MOD_NAME = "DiscordSupport";
    public static final String MOD_VERSION = "1.7.10";
    public static final String CLIENT_PROXY = "com.prototype.discordsupport.side.client.proxy.ClientProxy";
    public static final String SERVER_PROXY = "com.prototype.discordsupport.side.server.proxy.ServerProxy";
    public static final String CLIENT_NETWORK_PROXY = "com.prototype.discordsupport.side.client.network.CNetworkManager";
    public static final String SERVER_NETWORK_PROXY = "com.prototype.discordsupport.side.server.network.SNetworkManager";
}
