/*
 * Stand-in for the Waps SDK's points callback (no registry serves the Waps SDK).
 */
package cn.waps;

public interface UpdatePointsNotifier {
    void getUpdatePoints(String currencyName, int pointTotal);

    void getUpdatePointsFailed(String error);
}
