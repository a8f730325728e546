/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry): the result of a coin operation. */
package com.polestar.core.support.functions.coin.bean;

public class OperateCoinInfo {
    private double coin;
    private double actualCoin;
    private double userCoin;
    private double multiple;

    public double getCoin() {
        return coin;
    }

    public void setCoin(double coin) {
        this.coin = coin;
    }

    public double getActualCoin() {
        return actualCoin;
    }

    public void setActualCoin(double actualCoin) {
        this.actualCoin = actualCoin;
    }

    public double getUserCoin() {
        return userCoin;
    }

    public void setUserCoin(double userCoin) {
        this.userCoin = userCoin;
    }

    public double getMultiple() {
        return multiple;
    }

    public void setMultiple(double multiple) {
        this.multiple = multiple;
    }
}
