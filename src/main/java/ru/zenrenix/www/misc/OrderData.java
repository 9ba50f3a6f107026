package ru.zenrenix.www.misc;

import java.util.ArrayList;
import java.util.List;

/**
 * An order as the legacy core holds it.
 */
public class OrderData {
    public int id;
    /**
     * A pre-order (ordered for a later time).
     */
    public boolean isPrior;
    /**
     * The order's sum as the server set it; a hand-entered sum may not be less when the
     * taximeter restricts it.
     */
    public float minHandSum;
    /**
     * The parts of the sum to pay: in cash, from the client's account, by bonuses.
     */
    public float cashSum;
    public float cashlessSum;
    public float bonusSum;
    /**
     * What the client may pay from the account and by bonuses (the server's limits).
     */
    public boolean isUsedAccountPay;
    public float accountLimit;
    public boolean isUsedBonusPay;
    public float bonusLimit;
    /**
     * The client pays the rest by bank card.
     */
    public boolean isUsedBankCardPay;
    /**
     * The ids of the orders combined with this one.
     */
    public List<Integer> combinedOrders = new ArrayList<>();

    public boolean isCanUseBonus() {
        return isUsedBonusPay && bonusLimit > 0;
    }
}
