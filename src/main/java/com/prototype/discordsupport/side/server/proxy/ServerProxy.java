/*
 * Server side's proxy; an empty subclass taking all its behaviour from Proxy.
 */
package com.prototype.discordsupport.side.server.proxy;

import com.prototype.discordsupport.common.proxy.Proxy;

public final class ServerProxy extends Proxy {
}
