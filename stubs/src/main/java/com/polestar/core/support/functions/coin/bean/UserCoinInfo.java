/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry): the user's coins. */
package com.polestar.core.support.functions.coin.bean;

public class UserCoinInfo {
    private double coin;
    private double todayCoin;
    private double totalCoin;
    private double money;

    public double getCoin() {
        return coin;
    }

    public void setCoin(double coin) {
        this.coin = coin;
    }

    public double getTodayCoin() {
        return todayCoin;
    }

    public void setTodayCoin(double todayCoin) {
        this.todayCoin = todayCoin;
    }

    public double getTotalCoin() {
        return totalCoin;
    }

    public void setTotalCoin(double totalCoin) {
        this.totalCoin = totalCoin;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }
}
