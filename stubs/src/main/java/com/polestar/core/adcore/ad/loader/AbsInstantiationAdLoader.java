/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry): a group of loaders tried together. */
package com.polestar.core.adcore.ad.loader;

public class AbsInstantiationAdLoader {
    private boolean loadFinished;

    public boolean isLoadFinished() {
        return loadFinished;
    }

    public void setLoadFinished(boolean loadFinished) {
        this.loadFinished = loadFinished;
    }
}
