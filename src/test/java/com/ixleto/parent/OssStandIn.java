package com.ixleto.parent;

import org.junit.rules.ExternalResource;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.backend.BackendServer;

/**
 * Uploads to the stand-in's object store: its STS endpoint is localhost on its TLS port. A test uses it as a rule
 * (trusts the self-signed certificate) and adds {@link NumericAddress} to its {@code @Config} shadows.
 */
public class OssStandIn extends ExternalResource {
    /** Robolectric's InetAddresses resolves names, so "localhost" would count as an IP; Android parses literals only. */
    @Implements(android.net.InetAddresses.class)
    public static class NumericAddress {
        @Implementation
        protected static boolean isNumericAddress(String address) {
            return address.matches("[0-9.]+") || address.contains(":");
        }
    }

    @Override
    protected void before() {
        System.setProperty("javax.net.ssl.trustStore", BackendServer.ossKeyStore().getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", "standin");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }

    @Override
    protected void after() {
        for (String p : new String[]{"trustStore", "trustStorePassword", "trustStoreType"}) {
            System.clearProperty("javax.net.ssl." + p);
        }
    }
}
