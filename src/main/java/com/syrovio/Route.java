/*
 * Pairs a connection address with one resolved socket address used to reach it.
 */
package com.syrovio;
import java.net.InetSocketAddress;
// An address at one IP.
public class Route {
    public final Address address;
    public final InetSocketAddress inet;
    public Route(Address a, InetSocketAddress i) { address = a; inet = i; }
}
