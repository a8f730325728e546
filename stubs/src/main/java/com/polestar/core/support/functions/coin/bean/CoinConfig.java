/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry): the configuration of a coin task. */
package com.polestar.core.support.functions.coin.bean;

public class CoinConfig {
    private String coinCode;
    private String coinName;
    private double coin;
    private int limit;

    public String getCoinCode() {
        return coinCode;
    }

    public void setCoinCode(String coinCode) {
        this.coinCode = coinCode;
    }

    public String getCoinName() {
        return coinName;
    }

    public void setCoinName(String coinName) {
        this.coinName = coinName;
    }

    public double getCoin() {
        return coin;
    }

    public void setCoin(double coin) {
        this.coin = coin;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }
}
