/*
 * Shows a particle effect and a sound where a player holding a sword, spade, axe or pickaxe hits a
 * living entity, and lets each player turn the effect off or on and pick its value for each mob
 * type. Joining adds the player as a viewer in pe and seeds one integer per mob type in a set of
 * HashMaps keyed by the player's UUID string. Quitting removes all of those entries. On a matching
 * hit, onHit walks every viewer in pe and sends that viewer the effect at the victim's location,
 * using the value stored under the damager's UUID for the victim's type. The /blood command flips
 * the caller's place in pe or overwrites one of the caller's stored values, with isInt checking
 * the number first.
 */
package me.lannezo.bloodplus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Skeleton;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Serves as both the plugin entry point and the event listener, so this one instance owns the
 * viewer list and every per-mob map that the handlers and the command read and write.
 */
public class BloodPlus extends JavaPlugin implements Listener{
	
	/**
	 * UUID strings of the players who currently receive the effect. An entry makes that player see
	 * effects from hits by any damager holding a matching tool. Removing it stops only that player
	 * from seeing them. Entries are added on join and flipped by /blood toggle.
	 */
	ArrayList<String> pe = new ArrayList<String>();

	/**
	 * Each map here holds, for each damager's UUID string, the integer passed as data to
	 * Effect.STEP_SOUND when that damager hits the matching mob type. onJoin seeds every map for a
	 * player, /blood change overwrites one entry and onLeave removes them all.
	 */
	HashMap<String, Integer> witherskeleton = new HashMap<String, Integer>();
	HashMap<String, Integer> skeleton = new HashMap<String, Integer>();
	HashMap<String, Integer> silverfish = new HashMap<String, Integer>();
	HashMap<String, Integer> irongolem = new HashMap<String, Integer>();
	HashMap<String, Integer> blaze = new HashMap<String, Integer>();
	HashMap<String, Integer> enderman = new HashMap<String, Integer>();
	HashMap<String, Integer> ghast = new HashMap<String, Integer>();
	HashMap<String, Integer> snowman = new HashMap<String, Integer>();
	HashMap<String, Integer> wither = new HashMap<String, Integer>();
	HashMap<String, Integer> enderdragon = new HashMap<String, Integer>();
	HashMap<String, Integer> slime = new HashMap<String, Integer>();
	HashMap<String, Integer> magmacube = new HashMap<String, Integer>();
	HashMap<String, Integer> pig = new HashMap<String, Integer>();
	HashMap<String, Integer> cow = new HashMap<String, Integer>();
	HashMap<String, Integer> sheep = new HashMap<String, Integer>();
	HashMap<String, Integer> bat = new HashMap<String, Integer>();
	HashMap<String, Integer> horse = new HashMap<String, Integer>();
	HashMap<String, Integer> ocelot = new HashMap<String, Integer>();
	HashMap<String, Integer> mushroom = new HashMap<String, Integer>();
	HashMap<String, Integer> squid = new HashMap<String, Integer>();
	HashMap<String, Integer> villager = new HashMap<String, Integer>();
	HashMap<String, Integer> cavespider = new HashMap<String, Integer>();
	HashMap<String, Integer> spider= new HashMap<String, Integer>();
	HashMap<String, Integer> wolf = new HashMap<String, Integer>();
	HashMap<String, Integer> zombiepig = new HashMap<String, Integer>();
	HashMap<String, Integer> creeper = new HashMap<String, Integer>();
	HashMap<String, Integer> witch = new HashMap<String, Integer>();
	/**
	 * Holds the value used when the victim is itself a player. onCommand reaches it through the
	 * mob name player.
	 */
	HashMap<String, Integer> player = new HashMap<String, Integer>();
	
	public void onEnable(){
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
		// Players already online, as after a reload, are set up as if they had just joined.
		for(Player online : Bukkit.getOnlinePlayers()){
			// The join event is built here and passed straight to onJoin, not fired through the
			// plugin manager, so no other listener receives it. Its join message is null, and
			// onJoin reads only the player from it.
			onJoin(new PlayerJoinEvent(online, null));
		}
	}
	/**
	 * Nothing is written out on disable. The list and maps exist only in memory, so toggles and
	 * changed values are lost when the plugin stops.
	 */
	public void onDisable(){
	}
	
	/**
	 * Adds the joining player to pe, so the effect starts switched on, and writes default values
	 * into every per-mob map. put replaces any existing entry, so every value starts again from
	 * these defaults on each join.
	 */
	@EventHandler
	public void onJoin(PlayerJoinEvent e){
		Player p = e.getPlayer();
		// add does not check for an existing entry. A player listed twice would need two toggle
		// commands to leave pe, because remove takes out one copy per call.
		pe.add(p.getUniqueId().toString());
		player.put(p.getUniqueId().toString(), 152);
		cavespider.put(p.getUniqueId().toString(), 152);
		spider.put(p.getUniqueId().toString(), 152);
		wolf.put(p.getUniqueId().toString(), 152);
		zombiepig.put(p.getUniqueId().toString(), 152);
		
		// Every type in this group gets a default other than 152. The numbers are used only as
		// STEP_SOUND data in onHit.
		witherskeleton.put(p.getUniqueId().toString(), 7);
		skeleton.put(p.getUniqueId().toString(), 155);
		silverfish.put(p.getUniqueId().toString(), 155);
		irongolem.put(p.getUniqueId().toString(), 42);
		blaze.put(p.getUniqueId().toString(), 41);
		enderman.put(p.getUniqueId().toString(), 49);
		ghast.put(p.getUniqueId().toString(), 155);
		snowman.put(p.getUniqueId().toString(), 80);
		wither.put(p.getUniqueId().toString(), 49);
		enderdragon.put(p.getUniqueId().toString(), 49);
		slime.put(p.getUniqueId().toString(), 133);
		magmacube.put(p.getUniqueId().toString(), 10);
		
		// These eleven types all default to 152, the same fixed value that onHit uses for any
		// victim type that has no map of its own.
		pig.put(p.getUniqueId().toString(), 152);
		cow.put(p.getUniqueId().toString(), 152);
		sheep.put(p.getUniqueId().toString(), 152);
		bat.put(p.getUniqueId().toString(), 152);
		horse.put(p.getUniqueId().toString(), 152);
		ocelot.put(p.getUniqueId().toString(), 152);
		mushroom.put(p.getUniqueId().toString(), 152);
		squid.put(p.getUniqueId().toString(), 152);
		villager.put(p.getUniqueId().toString(), 152);
		creeper.put(p.getUniqueId().toString(), 152);
		witch.put(p.getUniqueId().toString(), 152);
	}
	/**
	 * Removes the quitting player from pe and from every per-mob map, so a player who is offline
	 * neither receives effects nor keeps chosen values. remove on an absent element or key leaves
	 * the list or map unchanged.
	 */
	@EventHandler
	public void onLeave(PlayerQuitEvent e){
		Player p = e.getPlayer();
		pe.remove(p.getUniqueId().toString());
		cavespider.remove(p.getUniqueId().toString());
		player.remove(p.getUniqueId().toString());
		spider.remove(p.getUniqueId().toString());
		wolf.remove(p.getUniqueId().toString());
		zombiepig.remove(p.getUniqueId().toString());
		
		witherskeleton.remove(p.getUniqueId().toString());
		skeleton.remove(p.getUniqueId().toString());
		silverfish.remove(p.getUniqueId().toString());
		irongolem.remove(p.getUniqueId().toString());
		blaze.remove(p.getUniqueId().toString());
		enderman.remove(p.getUniqueId().toString());
		ghast.remove(p.getUniqueId().toString());
		snowman.remove(p.getUniqueId().toString());
		wither.remove(p.getUniqueId().toString());
		enderdragon.remove(p.getUniqueId().toString());
		slime.remove(p.getUniqueId().toString());
		magmacube.remove(p.getUniqueId().toString());
		
		pig.remove(p.getUniqueId().toString());
		cow.remove(p.getUniqueId().toString());
		sheep.remove(p.getUniqueId().toString());
		bat.remove(p.getUniqueId().toString());
		horse.remove(p.getUniqueId().toString());
		ocelot.remove(p.getUniqueId().toString());
		mushroom.remove(p.getUniqueId().toString());
		squid.remove(p.getUniqueId().toString());
		villager.remove(p.getUniqueId().toString());
		creeper.remove(p.getUniqueId().toString());
		witch.remove(p.getUniqueId().toString());
	}
	
	/**
	 * Runs for every damage dealt by one entity to another, but acts only when a player deals it
	 * directly to a living entity. An arrow or other projectile is reported as the damager itself,
	 * so those hits are skipped. The event is neither cancelled nor changed, so the damage goes
	 * ahead as usual.
	 */
	@EventHandler
	public void onHit(EntityDamageByEntityEvent e){
		// The entity test comes first, so the later cast of the victim to LivingEntity holds.
		if(e.getEntity() instanceof LivingEntity){
			// Only direct player damage counts. This damager's stored values decide the effect
			// data for every viewer.
			if(e.getDamager() instanceof Player){
				Player p = (Player) e.getDamager();
				LivingEntity m = (LivingEntity) e.getEntity();
				// With no viewers the loop below would not run anyway; this check only skips
				// building the iterator.
				if(!pe.isEmpty()){
					// Each viewer is sent a separate copy of the effect, but the value comes from
					// the damager's maps, not the viewer's. For example, if the damager ran /blood
					// change pig 5 and a viewer left pig at 152, that viewer still sees 5 when the
					// damager hits a pig.
					for(String viewer : pe){
						// Every entry in pe was made by UUID.toString in this class, so fromString
						// parses it back to the same id.
						UUID id = UUID.fromString(viewer);
						
						// Only a sword, spade, axe or pickaxe of wood, gold, stone, iron or
						// diamond in the damager's hand triggers anything. Bare hands and every
						// other item give no effect. The test does not depend on viewer, so it gives
						// the same answer on every pass of the loop.
						if(p.getItemInHand().getType() == Material.WOOD_SWORD || p.getItemInHand().getType() == Material.GOLD_SWORD || p.getItemInHand().getType() == Material.STONE_SWORD || p.getItemInHand().getType() == Material.IRON_SWORD || p.getItemInHand().getType() == Material.DIAMOND_SWORD || p.getItemInHand().getType() == Material.WOOD_SPADE || p.getItemInHand().getType() == Material.GOLD_SPADE || p.getItemInHand().getType() == Material.STONE_SPADE || p.getItemInHand().getType() == Material.IRON_SPADE || p.getItemInHand().getType() == Material.DIAMOND_SPADE || p.getItemInHand().getType() == Material.WOOD_AXE || p.getItemInHand().getType() == Material.GOLD_AXE || p.getItemInHand().getType() == Material.STONE_AXE || p.getItemInHand().getType() == Material.IRON_AXE || p.getItemInHand().getType() == Material.DIAMOND_AXE || p.getItemInHand().getType() == Material.WOOD_PICKAXE || p.getItemInHand().getType() == Material.GOLD_PICKAXE || p.getItemInHand().getType() == Material.STONE_PICKAXE || p.getItemInHand().getType() == Material.IRON_PICKAXE || p.getItemInHand().getType() == Material.DIAMOND_PICKAXE){
							// This test must stay ahead of the plain SKELETON branch, because a
							// wither skeleton also reports EntityType.SKELETON and would otherwise
							// be caught as an ordinary skeleton. The cast to Skeleton runs only
							// after the type test passes, since && stops at the first false
							// operand. Whether the damager has the effect on plays no part here.
							if(m.getType() == EntityType.SKELETON && ((Skeleton) m).getSkeletonType() == Skeleton.SkeletonType.WITHER && witherskeleton.containsKey(p.getUniqueId().toString())){
								// Player.playEffect sends the effect to this one viewer only, with
								// the stored integer as the STEP_SOUND data. Each branch in this
								// chain sends the effect twice, then a DIG_STONE sound at volume 2
								// and pitch 1, also only to this viewer.
								Bukkit.getPlayer(id).playEffect(m.getLocation(), Effect.STEP_SOUND, witherskeleton.get(p.getUniqueId().toString()).intValue());
								Bukkit.getPlayer(id).playEffect(m.getLocation(), Effect.STEP_SOUND, witherskeleton.get(p.getUniqueId().toString()).intValue());
								Bukkit.getPlayer(id).playSound(m.getLocation(), Sound.DIG_STONE, 2, 1);
							}else if(m.getType() == EntityType.SKELETON){
								// Reached for skeleton victims that failed the test above. That
								// includes a wither skeleton when the damager has no
								// witherskeleton entry.
								Bukkit.getPlayer(id).playEffect(m.getLocation(), Effect.STEP_SOUND, skeleton.get(p.getUniqueId().toString()).intValue());
								Bukkit.getPlayer(id).playEffect(m.getLocation(), Effect.STEP_SOUND, skeleton.get(p.getUniqueId().toString()).intValue());
								Bukkit.getPlayer(id).playSound(m.getLocation(), Sound.DIG_STONE, 2, 1);
							}else if(m.getType() == EntityType.SILVERFISH){
								Bukkit.getPlayer(id).playEffect(m.getLocation(), Effect.STEP_SOUND, silverfish.get(p.getUniqueId().toString()).intValue());
								Bukkit.getPlayer(id).playEffect(m.getLocation(), Effect.STEP_SOUND, silverfish.get(p.getUniqueId().toString()).intValue());
								Bukkit.getPlayer(id).playSound(m.getLocation(), Sound.DIG_STONE, 2, 1);
							}else if(m.getType() == EntityType.IRON_GOLEM){
								Bukkit.getPlayer(id).playEffect(m.getLocation(), Effect.STEP_SOUND, irongolem.get(p.getUniqueId().toString()).intValue());
								Bukkit.getPlayer(id).playEffect(m.getLocation(), Effect.STEP_SOUND, irongolem.get(p.getUniqueId().toString()).intValue());
								Bukkit.getPlayer(id).playSound(m.getLocation(), Sound.DIG_STONE, 2, 1);
							}else if(m.getType() == EntityType.BLAZE){
								Bukkit.getPlayer(id).playEffect(m.getLocation(), Effect.STEP_SOUND, blaze.get(p.getUniqueId().toString()).intValue());
								Bukkit.getPlayer(id).playEffect(m.getLocation(), Effect.STEP_SOUND, blaze.get(p.getUniqueId().toString()).intValue());
								Bukkit.getPlayer(id).playSound(m.getLocation(), Sound.DIG_STONE, 2, 1);
							}else if(m.getType() == EntityType.ENDERMAN){
								Bukkit.getPlayer(id).playEffect(m.getLocation(), Effect.STEP_SOUND, enderman.get(p.getUniqueId().toString()).intValue());
								Bukkit.getPlayer(id).playEffect(m.getLocation(), Effect.STEP_SOUND, enderman.get(p.getUniqueId().toString()).intValue());
								Bukkit.getPlayer(id).playSound(m.getLocation(), Sound.DIG_STONE, 2, 1);
							}else if(m.getType() == EntityType.GHAST){
								Bukkit.getPlayer(id).playEffect(m.getLocation(), Effect.STEP_SOUND, ghast.get(p.getUniqueId().toString()).intValue());
								Bukkit.getPlayer(id).playEffect(m.getLocation(), Effect.STEP_SOUND, ghast.get(p.getUniqueId().toString()).intValue());
								Bukkit.getPlayer(id).playSound(m.getLocation(), Sound.DIG_STONE, 2, 1);
							}else if(m.getType() == EntityType.SNOWMAN){
								Bukkit.getPlayer(id).playEffect(m.getLocation(), Effect.STEP_SOUND, snowman.get(p.getUniqueId().toString()).intValue());
								Bukkit.getPlayer(id).playEffect(m.getLocation(), Effect.STEP_SOUND, snowman.get(p.getUniqueId().toString()).intValue());
								Bukkit.getPlayer(id).playSound(m.getLocation(), Sound.DIG_STONE, 2, 1);
							}else if(m.getType() == EntityType.WITHER){
								Bukkit.getPlayer(id).playEffect(m.getLocation(), Effect.STEP_SOUND, wither.get(p.getUniqueId().toString()).intValue());
								Bukkit.getPlayer(id).playEffect(m.getLocation(), Effect.STEP_SOUND, wither.get(p.getUniqueId().toString()).intValue());
								Bukkit.getPlayer(id).playSound(m.getLocation(), Sound.DIG_STONE, 2, 1);
							}else if(m.getType() == EntityType.ENDER_DRAGON){
								Bukkit.getPlayer(id).playEffect(m.getLocation(), Effect.STEP_SOUND, enderdragon.get(p.getUniqueId().toString()).intValue());
								Bukkit.getPlayer(id).playEffect(m.getLocation(), Effect.STEP_SOUND, enderdragon.get(p.getUniqueId().toString()).intValue());
								Bukkit.getPlayer(id).playSound(m.getLocation(), Sound.DIG_STONE, 2, 1);
							}else if(m.getType() == EntityType.SLIME){
								Bukkit.getPlayer(id).playEffect(m.getLocation(), Effect.STEP_SOUND, slime.get(p.getUniqueId().toString()).intValue());
								Bukkit.getPlayer(id).playEffect(m.getLocation(), Effect.STEP_SOUND, slime.get(p.getUniqueId().toString()).intValue());
								Bukkit.getPlayer(id).playSound(m.getLocation(), Sound.DIG_STONE, 2, 1);
							}else if(m.getType() == EntityType.MAGMA_CUBE){
								Bukkit.getPlayer(id).playEffect(m.getLocation(), Effect.STEP_SOUND, magmacube.get(p.getUniqueId().toString()).intValue());
								Bukkit.getPlayer(id).playEffect(m.getLocation(), Effect.STEP_SOUND, magmacube.get(p.getUniqueId().toString()).intValue());
								Bukkit.getPlayer(id).playSound(m.getLocation(), Sound.DIG_STONE, 2, 1);
							}else if(m.getType() == EntityType.PIG){
								Bukkit.getPlayer(id).playEffect(m.getLocation(), Effect.STEP_SOUND, pig.get(p.getUniqueId().toString()).intValue());
								Bukkit.getPlayer(id).playEffect(m.getLocation(), Effect.STEP_SOUND, pig.get(p.getUniqueId().toString()).intValue());
								Bukkit.getPlayer(id).playSound(m.getLocation(), Sound.DIG_STONE, 2, 1);
							}else if(m.getType() == EntityType.COW){
								Bukkit.getPlayer(id).playEffect(m.getLocation(), Effect.STEP_SOUND, cow.get(p.getUniqueId().toString()).intValue());
								Bukkit.getPlayer(id).playEffect(m.getLocation(), Effect.STEP_SOUND, cow.get(p.getUniqueId().toString()).intValue());
								Bukkit.getPlayer(id).playSound(m.getLocation(), Sound.DIG_STONE, 2, 1);
							}else if(m.getType() == EntityType.SHEEP){
								Bukkit.getPlayer(id).playEffect(m.getLocation(), Effect.STEP_SOUND, sheep.get(p.getUniqueId().toString()).intValue());
								Bukkit.getPlayer(id).playEffect(m.getLocation(), Effect.STEP_SOUND, sheep.get(p.getUniqueId().toString()).intValue());
								Bukkit.getPlayer(id).playSound(m.getLocation(), Sound.DIG_STONE, 2, 1);
							}else if(m.getType() == EntityType.BAT){
								Bukkit.getPlayer(id).playEffect(m.getLocation(), Effect.STEP_SOUND, bat.get(p.getUniqueId().toString()).intValue());
								Bukkit.getPlayer(id).playEffect(m.getLocation(), Effect.STEP_SOUND, bat.get(p.getUniqueId().toString()).intValue());
								Bukkit.getPlayer(id).playSound(m.getLocation(), Sound.DIG_STONE, 2, 1);
							}else if(m.getType() == EntityType.HORSE){
								Bukkit.getPlayer(id).playEffect(m.getLocation(), Effect.STEP_SOUND, horse.get(p.getUniqueId().toString()).intValue());
								Bukkit.getPlayer(id).playEffect(m.getLocation(), Effect.STEP_SOUND, horse.get(p.getUniqueId().toString()).intValue());
								Bukkit.getPlayer(id).playSound(m.getLocation(), Sound.DIG_STONE, 2, 1);
							}else if(m.getType() == EntityType.OCELOT){
								Bukkit.getPlayer(id).playEffect(m.getLocation(), Effect.STEP_SOUND, ocelot.get(p.getUniqueId().toString()).intValue());
								Bukkit.getPlayer(id).playEffect(m.getLocation(), Effect.STEP_SOUND, ocelot.get(p.getUniqueId().toString()).intValue());
								Bukkit.getPlayer(id).playSound(m.getLocation(), Sound.DIG_STONE, 2, 1);
							}else if(m.getType() == EntityType.MUSHROOM_COW){
								// A mooshroom reports MUSHROOM_COW, not COW, so it reaches this
								// branch and reads the mushroom map.
								Bukkit.getPlayer(id).playEffect(m.getLocation(), Effect.STEP_SOUND, mushroom.get(p.getUniqueId().toString()).intValue());
								Bukkit.getPlayer(id).playEffect(m.getLocation(), Effect.STEP_SOUND, mushroom.get(p.getUniqueId().toString()).intValue());
								Bukkit.getPlayer(id).playSound(m.getLocation(), Sound.DIG_STONE, 2, 1);
							}else if(m.getType() == EntityType.SQUID){
								Bukkit.getPlayer(id).playEffect(m.getLocation(), Effect.STEP_SOUND, squid.get(p.getUniqueId().toString()).intValue());
								Bukkit.getPlayer(id).playEffect(m.getLocation(), Effect.STEP_SOUND, squid.get(p.getUniqueId().toString()).intValue());
								Bukkit.getPlayer(id).playSound(m.getLocation(), Sound.DIG_STONE, 2, 1);
							}else if(m.getType() == EntityType.VILLAGER){
								Bukkit.getPlayer(id).playEffect(m.getLocation(), Effect.STEP_SOUND, villager.get(p.getUniqueId().toString()).intValue());
								Bukkit.getPlayer(id).playEffect(m.getLocation(), Effect.STEP_SOUND, villager.get(p.getUniqueId().toString()).intValue());
								Bukkit.getPlayer(id).playSound(m.getLocation(), Sound.DIG_STONE, 2, 1);
							}else if(m.getType() == EntityType.CAVE_SPIDER){
								// CAVE_SPIDER and SPIDER are separate EntityType values, so the
								// order of these two branches does not change which one runs.
								Bukkit.getPlayer(id).playEffect(m.getLocation(), Effect.STEP_SOUND, cavespider.get(p.getUniqueId().toString()).intValue());
								Bukkit.getPlayer(id).playEffect(m.getLocation(), Effect.STEP_SOUND, cavespider.get(p.getUniqueId().toString()).intValue());
								Bukkit.getPlayer(id).playSound(m.getLocation(), Sound.DIG_STONE, 2, 1);
							}else if(m.getType() == EntityType.SPIDER){
								Bukkit.getPlayer(id).playEffect(m.getLocation(), Effect.STEP_SOUND, spider.get(p.getUniqueId().toString()).intValue());
								Bukkit.getPlayer(id).playEffect(m.getLocation(), Effect.STEP_SOUND, spider.get(p.getUniqueId().toString()).intValue());
								Bukkit.getPlayer(id).playSound(m.getLocation(), Sound.DIG_STONE, 2, 1);
							}else if(m.getType() == EntityType.WOLF){
								Bukkit.getPlayer(id).playEffect(m.getLocation(), Effect.STEP_SOUND, wolf.get(p.getUniqueId().toString()).intValue());
								Bukkit.getPlayer(id).playEffect(m.getLocation(), Effect.STEP_SOUND, wolf.get(p.getUniqueId().toString()).intValue());
								Bukkit.getPlayer(id).playSound(m.getLocation(), Sound.DIG_STONE, 2, 1);
							}else if(m.getType() == EntityType.PIG_ZOMBIE){
								// Reads the zombiepig map, which /blood change fills under the
								// name zombiepigman.
								Bukkit.getPlayer(id).playEffect(m.getLocation(), Effect.STEP_SOUND, zombiepig.get(p.getUniqueId().toString()).intValue());
								Bukkit.getPlayer(id).playEffect(m.getLocation(), Effect.STEP_SOUND, zombiepig.get(p.getUniqueId().toString()).intValue());
								Bukkit.getPlayer(id).playSound(m.getLocation(), Sound.DIG_STONE, 2, 1);
							}else if(m.getType() == EntityType.CREEPER){
								Bukkit.getPlayer(id).playEffect(m.getLocation(), Effect.STEP_SOUND, creeper.get(p.getUniqueId().toString()).intValue());
								Bukkit.getPlayer(id).playEffect(m.getLocation(), Effect.STEP_SOUND, creeper.get(p.getUniqueId().toString()).intValue());
								Bukkit.getPlayer(id).playSound(m.getLocation(), Sound.DIG_STONE, 2, 1);
							}else if(m.getType() == EntityType.WITCH){
								Bukkit.getPlayer(id).playEffect(m.getLocation(), Effect.STEP_SOUND, witch.get(p.getUniqueId().toString()).intValue());
								Bukkit.getPlayer(id).playEffect(m.getLocation(), Effect.STEP_SOUND, witch.get(p.getUniqueId().toString()).intValue());
								Bukkit.getPlayer(id).playSound(m.getLocation(), Sound.DIG_STONE, 2, 1);
							}else if(m.getType() == EntityType.PLAYER){
								// A player victim gets the damager's player value. The victim's
								// own settings play no part.
								Bukkit.getPlayer(id).playEffect(m.getLocation(), Effect.STEP_SOUND,	player.get(p.getUniqueId().toString()).intValue());
								Bukkit.getPlayer(id).playEffect(m.getLocation(), Effect.STEP_SOUND, player.get(p.getUniqueId().toString()).intValue());
								Bukkit.getPlayer(id).playSound(m.getLocation(), Sound.DIG_STONE, 2, 1);
							}else{
								// Any living type not listed above, such as a zombie, gets the
								// fixed value 152 and no map lookup, so /blood change cannot alter
								// it.
								Bukkit.getPlayer(id).playEffect(m.getLocation(), Effect.STEP_SOUND, 152);
								Bukkit.getPlayer(id).playEffect(m.getLocation(), Effect.STEP_SOUND, 152);
								Bukkit.getPlayer(id).playSound(m.getLocation(), Sound.DIG_STONE, 2, 1);
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * Handles /blood. With no arguments it prints usage, toggle flips whether the caller sees
	 * effects, and change sets one of the caller's per-mob values. The first argument is matched
	 * ignoring case. An unknown first argument gets no reply.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		
		// The command is for players only: the console or a command block gets a short reply.
		if(!(sender instanceof Player)){
			sender.sendMessage(ChatColor.DARK_RED + "Only players can use /blood");
			return true;
		}
		// The instanceof test above returns early for non-players, so this cast holds.
		Player p = (Player) sender;
		
        // Bukkit passes the label that was typed, so only blood, in any case, reaches the handling
        // below. Any other label falls through to return true with no reply.
        if(commandLabel.equalsIgnoreCase("blood")){
        	if(args.length == 0){
        		p.sendMessage(ChatColor.DARK_RED + "/blood <toggle | change>");
        		p.sendMessage(ChatColor.DARK_RED + "made by ExampleDev (devalias1 / devalias2)");
        	} else if(args[0].equalsIgnoreCase("toggle")){
        		// Toggling changes only pe. The caller's per-mob values stay as they are, so
        		// switching back on brings back any values set earlier.
        		if(pe.contains(p.getUniqueId().toString())){
        			pe.remove(p.getUniqueId().toString());
        			p.sendMessage(ChatColor.DARK_AQUA + " Your blood effect is now toggled: " + ChatColor.DARK_RED + "Off");
        			// Both branches play the same sound to the caller; only the message tells on
        			// from off.
        			p.playSound(p.getLocation(), Sound.WITHER_IDLE, 2, 1);
        		}else{
        			pe.add(p.getUniqueId().toString());
        			p.sendMessage(ChatColor.DARK_AQUA + " Your blood effect is now toggled: " + ChatColor.DARK_GREEN + "On");
        			p.playSound(p.getLocation(), Sound.WITHER_IDLE, 2, 1);
        		}
        	}else if(args[0].equalsIgnoreCase("change")){
        		// change needs exactly three arguments: the word change, a mob name and a number.
        		// Fewer or more arguments both get this usage line.
        		if(args.length != 3){
            		p.sendMessage(ChatColor.DARK_RED + "/blood change <mob> <id>");
            	}else if(isInt(args[2])){
            		// Mob names are matched ignoring case against fixed words, some of which
            		// differ from the EntityType names, for example irongolem, mushroom_cow and
            		// zombiepigman. A name that matches no branch changes nothing and sends no
            		// reply. Any int passes, including negative ones, and is stored unchanged for
            		// onHit to pass to playEffect.
            		if(args[1].equalsIgnoreCase("witherskeleton")){
            			// parseInt cannot throw here, because isInt has just accepted the same
            			// string.
            			Integer number = Integer.parseInt(args[2]);
            			witherskeleton.put(p.getUniqueId().toString(), number);
            			// The reply repeats the mob name as typed, so its letter case follows the
            			// caller's input.
            			p.sendMessage(ChatColor.DARK_PURPLE + args[1] + ChatColor.DARK_AQUA + " blood has been changed!");
            		}else if(args[1].equalsIgnoreCase("skeleton")){
            			Integer number = Integer.parseInt(args[2]);
            			skeleton.put(p.getUniqueId().toString(), number);
            			p.sendMessage(ChatColor.DARK_PURPLE + args[1] + ChatColor.DARK_AQUA + " blood has been changed!");
            		}else if(args[1].equalsIgnoreCase("silverfish")){
            			Integer number = Integer.parseInt(args[2]);
            			silverfish.put(p.getUniqueId().toString(), number);
            			p.sendMessage(ChatColor.DARK_PURPLE + args[1] + ChatColor.DARK_AQUA + " blood has been changed!");
            		}else if(args[1].equalsIgnoreCase("irongolem")){
            			Integer number = Integer.parseInt(args[2]);
            			irongolem.put(p.getUniqueId().toString(), number);
            			p.sendMessage(ChatColor.DARK_PURPLE + args[1] + ChatColor.DARK_AQUA + " blood has been changed!");
            		}else if(args[1].equalsIgnoreCase("blaze")){
            			Integer number = Integer.parseInt(args[2]);
            			blaze.put(p.getUniqueId().toString(), number);
            			p.sendMessage(ChatColor.DARK_PURPLE + args[1] + ChatColor.DARK_AQUA + " blood has been changed!");
            		}else if(args[1].equalsIgnoreCase("enderman")){
            			Integer number = Integer.parseInt(args[2]);
            			enderman.put(p.getUniqueId().toString(), number);
            			p.sendMessage(ChatColor.DARK_PURPLE + args[1] + ChatColor.DARK_AQUA + " blood has been changed!");
            		}else if(args[1].equalsIgnoreCase("ghast")){
            			Integer number = Integer.parseInt(args[2]);
            			ghast.put(p.getUniqueId().toString(), number);
            			p.sendMessage(ChatColor.DARK_PURPLE + args[1] + ChatColor.DARK_AQUA + " blood has been changed!");
            		}else if(args[1].equalsIgnoreCase("snowman")){
            			Integer number = Integer.parseInt(args[2]);
            			snowman.put(p.getUniqueId().toString(), number);
            			p.sendMessage(ChatColor.DARK_PURPLE + args[1] + ChatColor.DARK_AQUA + " blood has been changed!");
            		}else if(args[1].equalsIgnoreCase("wither")){
            			Integer number = Integer.parseInt(args[2]);
            			wither.put(p.getUniqueId().toString(), number);
            			p.sendMessage(ChatColor.DARK_PURPLE + args[1] + ChatColor.DARK_AQUA + " blood has been changed!");
            		}else if(args[1].equalsIgnoreCase("enderdragon")){
            			Integer number = Integer.parseInt(args[2]);
            			enderdragon.put(p.getUniqueId().toString(), number);
            			p.sendMessage(ChatColor.DARK_PURPLE + args[1] + ChatColor.DARK_AQUA + " blood has been changed!");
            		}else if(args[1].equalsIgnoreCase("slime")){
            			Integer number = Integer.parseInt(args[2]);
            			slime.put(p.getUniqueId().toString(), number);
            			p.sendMessage(ChatColor.DARK_PURPLE + args[1] + ChatColor.DARK_AQUA + " blood has been changed!");
            		}else if(args[1].equalsIgnoreCase("magmacube")){
            			Integer number = Integer.parseInt(args[2]);
            			magmacube.put(p.getUniqueId().toString(), number);
            			p.sendMessage(ChatColor.DARK_PURPLE + args[1] + ChatColor.DARK_AQUA + " blood has been changed!");
            		}else if(args[1].equalsIgnoreCase("pig")){
            			Integer number = Integer.parseInt(args[2]);
            			pig.put(p.getUniqueId().toString(), number);
            			p.sendMessage(ChatColor.DARK_PURPLE + args[1] + ChatColor.DARK_AQUA + " blood has been changed!");
            		}else if(args[1].equalsIgnoreCase("cow")){
            			Integer number = Integer.parseInt(args[2]);
            			cow.put(p.getUniqueId().toString(), number);
            			p.sendMessage(ChatColor.DARK_PURPLE + args[1] + ChatColor.DARK_AQUA + " blood has been changed!");
            		}else if(args[1].equalsIgnoreCase("sheep")){
            			Integer number = Integer.parseInt(args[2]);
            			sheep.put(p.getUniqueId().toString(), number);
            			p.sendMessage(ChatColor.DARK_PURPLE + args[1] + ChatColor.DARK_AQUA + " blood has been changed!");
            		}else if(args[1].equalsIgnoreCase("bat")){
            			Integer number = Integer.parseInt(args[2]);
            			bat.put(p.getUniqueId().toString(), number);
            			p.sendMessage(ChatColor.DARK_PURPLE + args[1] + ChatColor.DARK_AQUA + " blood has been changed!");
            		}else if(args[1].equalsIgnoreCase("horse")){
            			Integer number = Integer.parseInt(args[2]);
            			horse.put(p.getUniqueId().toString(), number);
            			p.sendMessage(ChatColor.DARK_PURPLE + args[1] + ChatColor.DARK_AQUA + " blood has been changed!");
            		}else if(args[1].equalsIgnoreCase("ocelot")){
            			Integer number = Integer.parseInt(args[2]);
            			ocelot.put(p.getUniqueId().toString(), number);
            			p.sendMessage(ChatColor.DARK_PURPLE + args[1] + ChatColor.DARK_AQUA + " blood has been changed!");
            		}else if(args[1].equalsIgnoreCase("mushroom_cow")){
            			// This name is typed as mushroom_cow, with an underscore, although the map
            			// is called mushroom.
            			Integer number = Integer.parseInt(args[2]);
            			mushroom.put(p.getUniqueId().toString(), number);
            			p.sendMessage(ChatColor.DARK_PURPLE + args[1] + ChatColor.DARK_AQUA + " blood has been changed!");
            		}else if(args[1].equalsIgnoreCase("squid")){
            			Integer number = Integer.parseInt(args[2]);
            			squid.put(p.getUniqueId().toString(), number);
            			p.sendMessage(ChatColor.DARK_PURPLE + args[1] + ChatColor.DARK_AQUA + " blood has been changed!");
            		}else if(args[1].equalsIgnoreCase("villager")){
            			Integer number = Integer.parseInt(args[2]);
            			villager.put(p.getUniqueId().toString(), number);
            			p.sendMessage(ChatColor.DARK_PURPLE + args[1] + ChatColor.DARK_AQUA + " blood has been changed!");
            		}else if(args[1].equalsIgnoreCase("cavespider")){
            			Integer number = Integer.parseInt(args[2]);
            			cavespider.put(p.getUniqueId().toString(), number);
            			p.sendMessage(ChatColor.DARK_PURPLE + args[1] + ChatColor.DARK_AQUA + " blood has been changed!");
            		}else if(args[1].equalsIgnoreCase("spider")){
            			Integer number = Integer.parseInt(args[2]);
            			spider.put(p.getUniqueId().toString(), number);
            			p.sendMessage(ChatColor.DARK_PURPLE + args[1] + ChatColor.DARK_AQUA + " blood has been changed!");
            		}else if(args[1].equalsIgnoreCase("wolf")){
            			Integer number = Integer.parseInt(args[2]);
            			wolf.put(p.getUniqueId().toString(), number);
            			p.sendMessage(ChatColor.DARK_PURPLE + args[1] + ChatColor.DARK_AQUA + " blood has been changed!");
            		}else if(args[1].equalsIgnoreCase("zombiepigman")){
            			// Typed as zombiepigman; it writes the zombiepig map that onHit reads for
            			// PIG_ZOMBIE victims.
            			Integer number = Integer.parseInt(args[2]);
            			zombiepig.put(p.getUniqueId().toString(), number);
            			p.sendMessage(ChatColor.DARK_PURPLE + args[1] + ChatColor.DARK_AQUA + " blood has been changed!");
            		}else if(args[1].equalsIgnoreCase("creeper")){
            			Integer number = Integer.parseInt(args[2]);
            			creeper.put(p.getUniqueId().toString(), number);
            			p.sendMessage(ChatColor.DARK_PURPLE + args[1] + ChatColor.DARK_AQUA + " blood has been changed!");
            		}else if(args[1].equalsIgnoreCase("witch")){
            			Integer number = Integer.parseInt(args[2]);
            			witch.put(p.getUniqueId().toString(), number);
            			p.sendMessage(ChatColor.DARK_PURPLE + args[1] + ChatColor.DARK_AQUA + " blood has been changed!");
            		}else if(args[1].equalsIgnoreCase("player")){
            			// Sets the value viewers see when this caller hits a player, not the value
            			// used when the caller is the one hit.
            			Integer number = Integer.parseInt(args[2]);
            			player.put(p.getUniqueId().toString(), number);
            			p.sendMessage(ChatColor.DARK_PURPLE + args[1] + ChatColor.DARK_AQUA + " blood has been changed!");
            		}
            	}else{
            		// Reached only when there are three arguments and the third is not an int, so
            		// args[2] is always present here.
            		p.sendMessage(ChatColor.DARK_PURPLE + args[2] + ChatColor.DARK_AQUA + " does not work!");
            	}
        	}
        }
		// Every path returns true, so Bukkit does not also send the usage text registered for the
		// command.
		return true;
	}
	
	/**
	 * Reports whether the whole string parses as a decimal int with Integer.parseInt, which
	 * accepts an optional leading minus or plus sign. Text outside the int range fails. For
	 * example, 3000000000 gives false, while -7 gives true.
	 */
	boolean isInt(String string) {
	    try {
	        Integer.parseInt(string);
	        return true;
	    } catch (NumberFormatException exception) {
	        // Every string that parseInt rejects is reported through this exception, so the method
	        // returns false for it instead of throwing.
	        return false;
	    }
	}

}
