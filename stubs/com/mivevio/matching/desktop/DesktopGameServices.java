package com.mivevio.matching.desktop;

import com.badlogic.gdx.Gdx;
import com.mivevio.matching.callback.ActionResolver;
import com.mivevio.matching.util.Constant;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Desktop stand-in for the game services (sign-in, leaderboard, achievements), which only the
 * phone platform has: not signed in at start, signed in by login; it keeps and logs the submitted
 * score and the unlocked achievements.
 */
public class DesktopGameServices implements ActionResolver {
	private boolean signedIn;
	private int score;
	private final Set<String> achievements = new LinkedHashSet<String>();

	@Override
	public boolean getSignedInGPGS() {
		return signedIn;
	}

	@Override
	public void loginGPGS() {
		signedIn = true;
		Gdx.app.log(Constant.log, "game services: signed in");
	}

	@Override
	public void submitScoreGPGS(int score) {
		this.score = score;
		Gdx.app.log(Constant.log, "game services: score " + score);
	}

	@Override
	public void unlockAchievementGPGS(String acheivementId) {
		achievements.add(acheivementId);
		Gdx.app.log(Constant.log, "game services: achievement " + acheivementId);
	}

	@Override
	public void getLeaderboardGPGS() {
		Gdx.app.log(Constant.log, "game services: leaderboard, score " + score);
	}

	@Override
	public void getAchievementsGPGS() {
		Gdx.app.log(Constant.log, "game services: achievements " + achievements);
	}
}
