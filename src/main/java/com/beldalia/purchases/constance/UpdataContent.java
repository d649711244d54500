/*
 * Lazily created single instance of public int flags that several screens read and write.
 * BaseP.exit sets self and shop to 1 on logout.
 */
package com.beldalia.purchases.constance;

public class UpdataContent {
    private static UpdataContent ins;
    public int main = 0;
    public int shops = 0;
    public int mess = 0;
    public int self = 0;
    public int selfs = 0;
    public int sex = 0;
    public int sex1 = 0;
    public int shop = 0;
    public int self2 = 0;
    public int after1 = 0;
    public int after2 = 0;
    public int showDialog = 0;

    private UpdataContent() {
    }

    /**
     * The first call creates the instance. Every later call returns that same object.
     */
    public static UpdataContent instance() {
        if (ins == null) {
            ins = new UpdataContent();
        }
        return ins;
    }
}
