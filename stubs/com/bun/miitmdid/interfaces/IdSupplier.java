// Stand-in for the MSA OAID SDK (a device service): the supplier of device ids.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    String getOAID();
}
