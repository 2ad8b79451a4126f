package game.blackboard;

public class GameInfo {

	public int allChapters;
	// levelsIn[c] is the last level index of chapter c
	public int[] levelsIn;
}
