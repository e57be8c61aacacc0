/*
 * Contract for the platform layer to handle sign-in, scores, achievements and leaderboards with
 * Google Play Games Services.
 */
package com.mivevio.matching.callback;

public interface ActionResolver {
    boolean getSignedInGPGS();
    void loginGPGS();
    void submitScoreGPGS(int score);
    void unlockAchievementGPGS(String acheivementId);
    void getLeaderboardGPGS();
    void getAchievementsGPGS();
}
