/*
 * Runs the game through whole update ticks of a GameStateManager set to the game state, and checks
 * gameplay by reading and changing the world's public fields. Keys, mouse button, inventory and
 * shoot cooldown are static, so they would leak between tests. Each test therefore clears them
 * before it switches to the game state. Most tests begin with level1, which issues the "nl"
 * console command and waits for the player to land. They then hold keys or move things, advance a
 * set number of ticks and assert on health, positions and the world's lists.
 */
package game.states;

import static org.junit.jupiter.api.Assertions.*;

import game.Entieties.Bullet;
import game.Entieties.Mob;
import game.Entieties.Mobs.Player;
import game.Entieties.Mobs.WhiteMen;
import game.Entieties.bullets.BulletArrow;
import game.Entieties.bullets.FireBall;
import game.Entieties.bullets.WaterBall;
import game.GUI.Inventory;
import game.GameStateManager;
import game.itemSystem.Item;
import game.items.Void_Item;
import game.items.mageStaff.WandOfFireMG1;
import game.items.mageStaff.WandOfWaterMG1;
import game.items.potions.HealthPotion_Old1;
import game.world.Level;
import game.world.Map;
import game.world.Tile;

import input.Input;
import input.Mouse;

import java.awt.event.KeyEvent;
import java.util.Arrays;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class GameTest {

	GameStateManager gsm = new GameStateManager();
	Game game;

	@BeforeEach
	void newGame() {
		// Clears any key that an earlier test left held, since Input.keys outlives each test
		// instance.
		Arrays.fill(Input.keys, false);
		Mouse.lpm = false;
		// Dropped so that slots filled by an earlier test do not carry over into this one.
		Level.inventory = null;
		// Resets the shared shoot cooldown so that the first click of a test can fire at once.
		Item.schootTime = 0;
		gsm.changeGameState(GameStateManager.GAMESTATE_GAME);
		game = (Game) gsm.getGs();
	}

	Player player() {
		// Relies on the player being entry 0 of mobList.
		return (Player) game.world.mobList.get(0);
	}

	void update(int times) {
		for (int i = 0; i < times; i++) {
			gsm.update();
		}
	}

	// level 1 of chapter 0, with the player landed at the spawn point
	Player level1() {
		game.console("nl");
		// Twenty ticks let the new level's player fall onto the floor before a test moves it.
		update(20);
		return player();
	}

	long count(Class<?> type) {
		// Uses isInstance, so subclasses of the given type are counted too.
		return game.world.bulletList.stream().filter(type::isInstance).count();
	}

	@Test
	void thePlayerWalksIntoTheExitToLevel1AndPastTheLastLevelTheGameEnds() {
		update(20);
		assertEquals(159, player().position.y, 1, "stands on the floor");
		Input.keys[KeyEvent.VK_D] = true;
		update(100);
		assertTrue(game.world.camPos.x < 0, "camera followed");
		// Stops at the first tick where the level changes, and is capped at 300 ticks so a missed
		// exit fails instead of hanging.
		for (int i = 0; i < 300 && game.level == 0; i++) {
			update(1);
		}
		assertEquals(1, game.level);
		// From level 1, "nl" is expected to leave the game and return to the Menu.
		game.console("nl");
		assertInstanceOf(Menu.class, gsm.getGs());
	}

	@Test
	void hazardHurtsDeathCostsALifeAndNoLivesLeftReloadsTheLevel() {
		Player p = level1();
		// With 16-pixel tiles, column 15 is x = 240, where the hazard tile sits.
		p.position.x = 15 * 16;
		update(2);
		assertEquals(30, p.health);
		p.position.x = 200;
		// Zero health is handled on the next tick, which costs one life (5 to 4) and returns the
		// player to x 32.
		p.health = 0;
		update(1);
		assertEquals(4, p.lives);
		assertEquals(32, p.position.x);
		update(125);
		// With only one life left, a death is expected to replace the Player object with a fresh
		// one that has 5 lives.
		p.lives = 1;
		p.health = 0;
		update(1);
		assertNotSame(p, player());
		assertEquals(5, player().lives);
		Input.keys[KeyEvent.VK_R] = true;
		Level before = game.world;
		update(1);
		assertNotSame(before, game.world, "R restarts");
		assertEquals(1, game.level);
	}

	@Test
	void theCheckpointRewardsOnceAndThePlayerRespawnsThere() {
		Player p = level1();
		p.health = 20;
		// Column 7 is x = 112. The first touch heals 20 to 70, and the five further ticks prove
		// that it does not heal again.
		p.position.x = 7 * 16;
		update(1);
		assertEquals(70, p.health);
		update(5);
		assertEquals(70, p.health);
		// The player dies away from the checkpoint and must come back at x 112, not at the level
		// start.
		p.position.x = 300;
		p.health = 0;
		update(1);
		assertEquals(7 * 16, p.position.x, 1);
	}

	@Test
	void iTogglesTheInventoryWhichStopsTheWorldAndAClickPutsASlotInTheHand() {
		Player p = level1();
		// The key is held for three ticks and then released so that it toggles the inventory only
		// once.
		Input.keys[KeyEvent.VK_I] = true;
		update(3);
		Input.keys[KeyEvent.VK_I] = false;
		assertTrue(Level.inventory.show);
		float x = p.position.x;
		Input.keys[KeyEvent.VK_D] = true;
		update(10);
		// An exact match shows the world does not update while the inventory is shown.
		assertEquals(x, p.position.x);
		Level.inventory.slot[3].item = new WandOfFireMG1();
		// Puts the cursor 4 pixels inside slot 3, which lies at SLOT_X + 3 * SLOT_STEP.
		Mouse.X = Inventory.SLOT_X + 3 * Inventory.SLOT_STEP + 4;
		Mouse.Y = Inventory.SLOT_Y + 4;
		Mouse.lpm = true;
		update(3);
		assertInstanceOf(WandOfFireMG1.class, Level.inventory.slot[1].item);
		assertInstanceOf(Void_Item.class, Level.inventory.slot[3].item);
	}

	@Test
	void eInAChestMovesItsItemsIntoTheInventory() {
		Player p = level1();
		// Column 4 is the chest, which E opens while the player overlaps it.
		p.position.x = 4 * 16;
		Input.keys[KeyEvent.VK_E] = true;
		update(2);
		assertInstanceOf(WandOfFireMG1.class, Level.inventory.slot[0].item);
		assertInstanceOf(WandOfWaterMG1.class, Level.inventory.slot[1].item);
		assertInstanceOf(HealthPotion_Old1.class, Level.inventory.slot[2].item);
		// Chest items are keyed by x + y * 64, so this is the chest at tile (4, 10) on a map 64
		// tiles wide.
		assertTrue(Level.lch.chestItems.get(4 + 10 * 64).isEmpty());
	}

	@Test
	void wandsShootTowardTheMouseAndThePotionHealsOnce() {
		Player p = level1();
		Level.inventory.slot[1].item = new WandOfFireMG1();
		Mouse.X = 380;
		// Aims at the player's screen height, world y plus camPos.y, so the shot flies level to
		// the right of x 380.
		Mouse.Y = (int) (p.position.y + game.world.camPos.y);
		Mouse.lpm = true;
		update(1);
		Bullet ball = game.world.bulletList.get(0);
		assertInstanceOf(FireBall.class, ball);
		float x = ball.position.x;
		update(2);
		assertTrue(ball.position.x > x + 10, "flies right");
		// Clears the cooldown left by the fireball so the water wand fires on the very next tick.
		Item.schootTime = 0;
		Level.inventory.slot[1].item = new WandOfWaterMG1();
		update(1);
		assertEquals(1, count(WaterBall.class));
		// The mouse button stays held, so the potion is used at once. It heals 20 to 70 and leaves
		// Void_Item in slot 1.
		Level.inventory.slot[1].item = new HealthPotion_Old1();
		p.health = 20;
		update(5);
		assertEquals(70, p.health);
		assertInstanceOf(Void_Item.class, Level.inventory.slot[1].item);
	}

	@Test
	void mobsWakeChaseAndHurtPAndOSpawnAndKill() {
		Player p = level1();
		// Entry 1 is the first mob after the player.
		Mob white = game.world.mobList.get(1);
		p.position.x = 680;
		update(80);
		assertTrue(white.position.x < 730, "chased");
		assertTrue(p.health < 100, "hurt on contact");
		// P appends a newly spawned WhiteMen to the end of mobList.
		Input.keys[KeyEvent.VK_P] = true;
		update(1);
		Input.keys[KeyEvent.VK_P] = false;
		assertInstanceOf(WhiteMen.class, game.world.mobList.get(game.world.mobList.size() - 1));
		Input.keys[KeyEvent.VK_O] = true;
		update(10);
		assertFalse(game.world.mobList.contains(white));
	}

	@Test
	void mobsDieFromShotsAndTile2() {
		level1();
		Mob white = game.world.mobList.get(1);
		// Column 15 (x 240) is the same hazard tile that hurts the player. Here it kills the mob.
		white.position.x = 15 * 16;
		update(20);
		assertFalse(game.world.mobList.contains(white), "tile 2");
		Input.keys[KeyEvent.VK_P] = true;
		update(1);
		Input.keys[KeyEvent.VK_P] = false;
		Mob spawned = game.world.mobList.get(game.world.mobList.size() - 1);
		game.world.bulletList.add(new WaterBall(spawned.position.x, spawned.position.y, 0));
		update(2);
		assertFalse(game.world.mobList.contains(spawned), "shot");
	}

	@Test
	void theArrowTrapFiresDownStopsAtTheFloorAndHurts() {
		Player p = level1();
		// After 40 ticks one arrow exists at x 320, which is column 20, the trap's column.
		update(40);
		assertEquals(1, count(BulletArrow.class));
		assertEquals(20 * 16, game.world.bulletList.get(0).position.x);
		// Thirty more ticks are enough for the arrow to reach the floor and be removed.
		update(30);
		assertEquals(0, count(BulletArrow.class));
		// x 316 places the player under the trap column so that a later arrow hits.
		p.position.x = 20 * 16 - 4;
		update(60);
		assertTrue(p.health < 100);
	}

	@Test
	void solidTilesCollideOnTheirWholeSquareAndAirNowhere() {
		Map map = new Map(24, 12, 0);
		// Tile ID 1 at column 1, row 1 covers pixels 16 up to just under 32 on both axes, and x 32
		// starts the next tile.
		map.setTile(1, 1, 1);
		assertTrue(map.getColligingPerPixel(16, 16));
		assertTrue(map.getColligingPerPixel(31.9f, 31.9f));
		assertFalse(map.getColligingPerPixel(32, 16));
		assertFalse(Tile.getTile(0).getColider());
		// An ID with no tile registered falls back to tile 0.
		assertEquals(0, Tile.getTile(55).getID());
	}

	@Test
	void hitsAreIgnoredWhileTheHurtTimerRuns() {
		Player p = level1();
		// The second hit lands while the timer from the first is still running, so 100 drops only
		// to 90. After 6 ticks the timer has run out and the next hit takes it to 80.
		p.hurt(10, 5);
		p.hurt(10, 5);
		assertEquals(90, p.health);
		update(6);
		p.hurt(10, 5);
		assertEquals(80, p.health);
	}
}
