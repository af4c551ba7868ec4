/*
 * Tests the BloodPlus plug-in end to end against the Server class, which loads it from plugin.yml
 * before each test with Alice and Bob online. Tests type commands through Server.command and read
 * what each Player received, in order. swordHit arms the hitter, empties both players' lists and
 * hits a fresh mob, so an assertion sees only that hit's output. blood() builds the three lines
 * one hit should send a viewer.
 */
package me.lannezo.bloodplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.junit.Before;
import org.junit.Test;

/**
 * Loads the plug-in by its plugin.yml through the stand-in server, as the start does, and drives it
 * as two players would.
 */
public class BloodPlusTest{
	
	/**
	 * start() replaces all three before each test, so no test sees another's players or their
	 * lists.
	 */
	Server server;
	Player alice;
	Player bob;
	
	@Before
	public void start() throws Exception{
		server = new Server();
		alice = server.join("Alice");
		bob = server.join("Bob");
	}
	
	/**
	 * What the viewer receives from one hit on that entity with that id.
	 */
	List<String> blood(Player viewer, int id, Entity at){
		// The effect is expected twice and then one sound, all at the victim's place; the third
		// placed entity, the first mob after both joins, prints as (30.0, 64.0, 0.0).
		String effect = viewer.getName() + ": effect STEP_SOUND " + id + " at " + at.getLocation();
		return Arrays.asList(effect, effect, viewer.getName() + ": sound DIG_STONE 2.0 1.0 at " + at.getLocation());
	}
	
	/**
	 * The player hits a new mob of that type with a sword; only what the hit brings is left to read.
	 */
	Entity swordHit(String name, String target, boolean wither){
		server.hold(name, Material.IRON_SWORD);
		// Clearing comes after hold and before the hit, so earlier command answers do not reach
		// the assertions.
		alice.getReceived().clear();
		bob.getReceived().clear();
		// The target is never an online player's name here, so each call makes a new mob at a new
		// place.
		return server.hit(name, target, wither);
	}
	
	String changed(String mob){
		// The mob word is echoed as typed, so "pig" stays lowercase.
		return "Alice: " + ChatColor.DARK_PURPLE + mob + ChatColor.DARK_AQUA + " blood has been changed!";
	}
	
	@Test
	public void hitShowsBloodToEveryViewer() throws Exception{
		Entity pig = swordHit("Alice", "PIG", false);
		assertEquals(blood(alice, 152, pig), alice.getReceived());
		assertEquals(blood(bob, 152, pig), bob.getReceived());
		// Reload disables the plug-in and enables it on a new PluginManager, so the later effect
		// shows that enabling registers the listener again.
		server.reload();
		pig = swordHit("Alice", "PIG", false);
		assertEquals(blood(bob, 152, pig), bob.getReceived());
	}
	
	@Test
	public void bloodShowsUsage(){
		assertTrue(server.command("Alice", "/blood"));
		assertEquals(Arrays.asList("Alice: " + ChatColor.DARK_RED + "/blood <toggle | change>", "Alice: " + ChatColor.DARK_RED + "made by ExampleDev (devalias1 / devalias2)"), alice.getReceived());
		// The console may toggle too, and the command still returns true.
		assertTrue(server.command("CONSOLE", "/blood toggle"));
	}
	
	@Test
	public void toggleStopsAndRestoresTheEffect(){
		server.command("Alice", "/blood change pig 35");
		// Drops the change confirmation, so only the toggle's answer is compared.
		alice.getReceived().clear();
		assertTrue(server.command("Alice", "/blood toggle"));
		assertEquals(Arrays.asList("Alice: " + ChatColor.DARK_AQUA + " Your blood effect is now toggled: " + ChatColor.DARK_RED + "Off", "Alice: sound WITHER_IDLE 2.0 1.0 at " + alice.getLocation()), alice.getReceived());
		swordHit("Bob", "PIG", false);
		// With her effect off, Alice receives nothing from Bob's hit.
		assertEquals(Collections.emptyList(), alice.getReceived());
		server.command("Alice", "/blood toggle");
		assertEquals("Alice: " + ChatColor.DARK_AQUA + " Your blood effect is now toggled: " + ChatColor.DARK_GREEN + "On", alice.getReceived().get(0));
		Entity pig = swordHit("Alice", "PIG", false);
		// The id set before toggling off is still in use after toggling on.
		assertEquals(blood(alice, 35, pig), alice.getReceived());
	}
	
	@Test
	public void changeSetsTheHittersIdForEveryViewer(){
		assertTrue(server.command("Alice", "/blood change pig 35"));
		assertEquals(Arrays.asList(changed("pig")), alice.getReceived());
		Entity pig = swordHit("Alice", "PIG", false);
		// The hitter's id reaches every viewer, here Bob as well.
		assertEquals(blood(alice, 35, pig), alice.getReceived());
		assertEquals(blood(bob, 35, pig), bob.getReceived());
		pig = swordHit("Bob", "PIG", false);
		// Bob never changed his id, so his hit shows the default 152 even to Alice.
		assertEquals(blood(alice, 152, pig), alice.getReceived());
	}
	
	@Test
	public void rejoinBringsBackTheDefaultsAndTheEffect(){
		server.command("Alice", "/blood change pig 35");
		server.command("Alice", "/blood toggle");
		server.quit("Alice");
		alice = server.join("Alice");
		Entity pig = swordHit("Alice", "PIG", false);
		// Rejoining gives the default id 152 and the effect on again.
		assertEquals(blood(alice, 152, pig), alice.getReceived());
		server.quit("Alice");
		// Alice is offline here; the hit must still reach Bob.
		pig = swordHit("Bob", "PIG", false);
		assertEquals(blood(bob, 152, pig), bob.getReceived());
	}
	
	@Test
	public void changeAnswersMisuseAndLeavesTheIds(){
		server.command("Alice", "/blood change pig");
		server.command("Alice", "/blood change pig x");
		server.command("Alice", "/blood change dragon 35");
		server.command("Alice", "/blood change irongolem 5");
		// Four commands yield three lines: "dragon" gets no answer, and "irongolem 5" is accepted
		// without touching the pig's id.
		assertEquals(Arrays.asList("Alice: " + ChatColor.DARK_RED + "/blood change <mob> <id>", "Alice: " + ChatColor.DARK_PURPLE + "x" + ChatColor.DARK_AQUA + " does not work!", changed("irongolem")), alice.getReceived());
		Entity pig = swordHit("Alice", "PIG", false);
		assertEquals(blood(alice, 152, pig), alice.getReceived());
	}
	
	@Test
	public void mushroomCowAndZombiePigmanSetTheirMobs(){
		server.command("Alice", "/blood change mushroom_cow 3");
		server.command("Alice", "/blood change zombiepigman 4");
		Entity cow = swordHit("Alice", "MUSHROOM_COW", false);
		assertEquals(blood(alice, 3, cow), alice.getReceived());
		Entity pigman = swordHit("Alice", "PIG_ZOMBIE", false);
		assertEquals(blood(alice, 4, pigman), alice.getReceived());
	}
	
	@Test
	public void emptyHandAndShotsGiveNoEffect(){
		// No hold before this hit: Alice's hand starts as AIR, so the hit must show nothing.
		Entity pig = server.hit("Alice", "PIG", false);
		server.hold("Alice", Material.IRON_SWORD);
		// An ARROW as damager shows nothing, even with a sword in hand.
		server.getPluginManager().callEvent(new EntityDamageByEntityEvent(new Entity(EntityType.ARROW, alice.getLocation()), pig));
		assertEquals(Collections.emptyList(), alice.getReceived());
		assertEquals(Collections.emptyList(), bob.getReceived());
	}
	
	@Test
	public void skeletonsAndUnlistedMobsShowTheirIds(){
		// Alice's effect is off, so only Bob's view is checked.
		server.command("Alice", "/blood toggle");
		Entity witherSkeleton = swordHit("Alice", "SKELETON", true);
		assertEquals(blood(bob, 7, witherSkeleton), bob.getReceived());
		Entity skeleton = swordHit("Alice", "SKELETON", false);
		assertEquals(blood(bob, 155, skeleton), bob.getReceived());
		Entity zombie = swordHit("Alice", "ZOMBIE", false);
		// ZOMBIE has no id of its own and gets the same 152 as a pig.
		assertEquals(blood(bob, 152, zombie), bob.getReceived());
	}
}
