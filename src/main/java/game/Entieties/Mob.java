/*
 * A creature that moves by its velocity d against the level's pixel collision map, with gravity
 * for non-flying mobs, stepping up over blocks, friction and a damage cooldown. Each update counts
 * the cooldown down, then calls move, which applies d.x and then d.y, blocking an axis when any
 * collision point would hit a solid pixel. It then adds gravity and records the tile under the
 * head probes. The static factory getMob picks a subclass by ID. The static Level l is shared by
 * all mobs and must be set before hurt is called, while move uses the level passed to update.
 */
package game.Entieties;

import game.Entieties.Mobs.Harpy;
import game.Entieties.Mobs.WhiteMen;
import game.states.Game;
import game.world.Level;

import graphics.Screen;
import graphics.Sprite;

import java.util.ArrayList;
import java.util.Random;

import math.Vector2f;
import math.Vector2i;

public class Mob extends Entity {

    /**
     * Any other ID, including 0 or negative values, falls back to WhiteMen.
     */
    public static Mob getMob(int ID, Vector2f v) {
        if (ID == MOB_WHITE_MEN) {
            return new WhiteMen(v);
        } else if (ID == MOB_HARPY) {
            return new Harpy(v);
        }
        return new WhiteMen(v);
    }

    public static final int ALL_MOBS = 2;
    public static final int MOB_WHITE_MEN = 1;
    public static final int MOB_HARPY = 2;

    public static final Random r = new Random();
    /**
     * Offsets from position tested against the map: a left column at x 2 and a right column at x
     * 14, each at heights 1, 4, 8, 12 and 16.
     */
    private ArrayList<Vector2i> collPoints = new ArrayList<>();
    public Sprite texture;
    public float health = 10;
    public float MaxHealth = 10;
    public boolean isAlive = false;
    public boolean isFlying;
    protected int size;
    /**
     * Velocity in pixels per update; x is reduced by friction in move, and y gets gravity in
     * update.
     */
    protected Vector2f d = new Vector2f(0, 0);
    protected boolean onGround = false;
    protected boolean dirLeft = true;
    /**
     * Gravity adds 0.5 only while d.y is below this, so falling speed stops at 8.0.
     */
    private static float maxGravity = 8.0f;
    public int collidingTileID = 0;

    /**
     * Static and shared by all mobs; hurt reads it directly instead of taking a level argument.
     */
    public static Level l;

    public Mob(Vector2f position, boolean isFlying, int size) {
        super(position);
        collPoints.add(new Vector2i(2, 1));
        collPoints.add(new Vector2i(2, 16));
        collPoints.add(new Vector2i(2, 8));
        collPoints.add(new Vector2i(2, 4));
        collPoints.add(new Vector2i(2, 12));
        collPoints.add(new Vector2i(14, 12));
        collPoints.add(new Vector2i(14, 4));
        collPoints.add(new Vector2i(14, 8));
        collPoints.add(new Vector2i(14, 1));
        collPoints.add(new Vector2i(14, 16));
        this.isAlive = true;
        this.isFlying = isFlying;
        this.size = size;
    }
    /**
     * Updates left during which hurt ignores new damage.
     */
    protected int hurtTime = 0;

    /**
     * While hurtTime is above 0 the call is ignored. Otherwise the cooldown is set, with the
     * fraction dropped, health is reduced and clamped to 0 to MaxHealth, and two blood particle
     * bursts spawn. Example: health 10 with damage 3 leaves 7 and spawns 9 and 15 particles.
     * Negative damage heals up to MaxHealth.
     */
    public void hurt(float damage, float hurtTime) {
        if (this.hurtTime > 0) {
            return;
        }
        this.hurtTime = (int) hurtTime;
        this.health -= damage;
        // The cast applies before the multiply, so damage 2.7 gives 2 * 3 = 6 particles.
        l.mps.spawnGroupPartickles((int) damage * 3, 0xAA0000, true, 1.0f, this.position, r.nextInt(630));
        l.mps.spawnGroupPartickles((int) damage * 5, 0xAA0000, true, this.position, 1.0f, false, 1, r.nextInt(580));
        if (health > MaxHealth) {
            health = MaxHealth;
        }
        if (health < 0) {
            health = 0;
        }
    }

    @Override
    public void update(Level l, Game g) {
        // The count goes on down to -1 before it stops. hurt accepts damage at 0 or below.
        if (hurtTime >= 0) {
            hurtTime--;
        }
        if (health > MaxHealth) {
            health = MaxHealth;
        }
        // The mob moves with its current velocity before gravity is added, so new gravity shows on
        // the next update.
        move(l);
        // From rest d.y goes 0.5, 1.0 and so on, and it reaches the 8.0 cap after 16 updates.
        if (this.d.y < maxGravity && !isFlying) {
            this.d.y += 0.5f;
        }
        // dirLeft becomes false only for negative d.x, and true for zero or positive.
        if (this.d.x < 0) {
            dirLeft = false;
        } else {
            dirLeft = true;
        }
        // On tile ID 4 downward speed is cancelled, so the mob does not fall there; upward speed
        // is kept.
        if (collidingTileID == 4 && d.y > 0) {
            d.y = 0;
        }
    }

    protected void move(Level l) {
        boolean mX = true;
        boolean mY = true;
        boolean mUp = true;
        // dxx is the absolute value of d.x. It is the height climbed in a step-up, and twice it is
        // the clearance checked. For d.x = -1.5 the mob checks 3 pixels higher and climbs 1.5.
        float dxx = d.x;
        if (dxx <= 0) {
            dxx = -dxx;
        }
        for (Vector2i v : collPoints) {
            if (l.map.getColligingPerPixel((v.x + position.x + d.x), (v.y + position.y))) {
                mX = false;
            }
            if (l.map.getColligingPerPixel((v.x + position.x + d.x), (v.y + position.y - (dxx * 2)))) {
                mUp = false;
            }
        }
        if (mX) {
            this.position.x += d.x;
        } else {
            // blocked sideways: step up if the space above is free
            if (mUp) {
                this.position.x += d.x;
                this.position.y -= dxx;
            }
        }
        // The vertical test uses x as already moved by the horizontal step.
        for (Vector2i v : collPoints) {
            if (l.map.getColligingPerPixel((v.x + position.x), (v.y + position.y + d.y))) {
                mY = false;
            }
        }
        if (mY) {
            this.position.y += d.y;
            onGround = false;
        } else {
            // On hitting a floor or ceiling only the speed is zeroed, without snapping to the
            // surface, so the mob can stop up to one step short of it.
            this.d.y = 0;
        }

        // onGround is set true only here, from two probes 18 pixels below the top at x+3 and x+14.
        if (l.map.getColligingPerPixel((position.x + 3), (position.y + 18)) || l.map.getCollision((position.x + 14), (position.y + 18))) {
            onGround = true;
        }
        // Three probes across the head row pick the first nonzero pixel ID from left to right; if
        // all are zero, collidingTileID resets to 0.
        int ch1 = l.map.getPixelID(position.x + 3, position.y + 5);
        int ch2 = l.map.getPixelID(position.x + 8, position.y + 5);
        int ch3 = l.map.getPixelID(position.x + 13, position.y + 5);
        if (ch1 != 0) {
            collidingTileID = ch1;
        } else if (ch2 != 0) {
            collidingTileID = ch2;
        } else if (ch3 != 0) {
            collidingTileID = ch3;
        }
        if (ch1 == 0 && ch2 == 0 && ch3 == 0) {
            collidingTileID = 0;
        }
        this.d.y += 0.0f;
        // Friction takes 1/8 of d.x each update, or 1/2 on tile 4: d.x 4 becomes 3.5 or 2.
        if (collidingTileID != 4) {
            this.d.x += -(this.d.x / 8);
        } else {
            this.d.x += -(this.d.x / 2);
        }

    }

    /**
     * Square hit box of side size from the top-left position; points on the edge do not count.
     */
    public boolean getCollision(float x, float y) {
        if (x > position.x && x < position.x + size && y > position.y && y < position.y + size) {
            return true;
        }
        return false;
    }

    @Override
    public void render(Screen screen, Level l) {

    }

}
