/*
 * Each test writes a config with one item, id 7 and material BOW, loads the plugin, fires events
 * and then checks health, durability, stack amounts, stats or the listener's cooldown maps. Any
 * stack with custom model data 7 resolves to that item whatever its material. Mobs and the player
 * start at 20 health, with the zombie two blocks along +z from the player.
 */
package item.triggers;

import static org.junit.jupiter.api.Assertions.*;

import item.Main;
import java.io.File;
import java.nio.file.Files;
import java.util.*;
import java.util.logging.Logger;
import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.block.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.Test;

/** Enables the plugin in the stand-in with item 7 of the test's config and fires events through the server. */
class PluginTest {
    /**
     * ROOT is the server folder the plugin loads from; DATA is its data folder, where enable
     * writes config.yml.
     */
    static final File ROOT = new File("target/server"), DATA = new File(ROOT, "plugins/ItemTriggers");
    final World world = new World();
    final Player player = new Player(new Location(this.world, 0.5, 64, 0.5));
    final LivingEntity zombie = this.mob(EntityType.ZOMBIE, 2.5);

    static void enable(String item) throws Exception {
        DATA.mkdirs();
        // The item text sits inside item a's flow mapping beside id and material, so
        // enable("cooldown: 90000, events: {...}") adds both keys to item 7.
        Files.writeString(new File(DATA, "config.yml").toPath(), "debug: {huds: {log-triggers: true}}\nitems: {a: {id: 7, material: BOW, " + item + "}}");
        JavaPlugin.load(ROOT);
    }

    LivingEntity mob(EntityType type, double z) { return new LivingEntity(type, new Location(this.world, 0.5, 64, z)); }
    static void call(Event event) { Bukkit.getPluginManager().callEvent(event); }
    PlayerInteractEvent click(Block block) { return new PlayerInteractEvent(this.player, Action.RIGHT_CLICK_AIR, this.player.getItemInHand(), block, null); }

    static ItemStack stack(Material type) {
        ItemStack stack = new ItemStack(type, 5);
        stack.getItemMeta().setCustomModelData(7);
        return stack;
    }

    static ItemStack hold(Player player, Material type) {
        player.getInventory().setItem(EquipmentSlot.HAND, stack(type));
        return player.getItemInHand();
    }

    @Test
    void enablingCopiesTheDefaultsAndReplacesTheListener() throws Exception {
        // With both files gone, the load below writes fresh copies of the bundled defaults.
        new File(DATA, "config.yml").delete();
        new File(DATA, "lang.yml").delete();
        JavaPlugin.load(ROOT);
        assertTrue(new File(DATA, "lang.yml").exists());
        // A second load must leave one working listener: the hit below lowers the zombie from 20
        // to 16 and no further.
        JavaPlugin.load(ROOT);
        // The sword takes the default config's heavy_sword id as model data, so it resolves to
        // that item.
        hold(this.player, Material.DIAMOND_SWORD).getItemMeta().setCustomModelData(Main.config.getInt("items.heavy_sword.id"));
        call(new EntityDamageByEntityEvent(this.player, this.zombie, DamageCause.ENTITY_ATTACK));
        assertEquals(16, this.zombie.getHealth());
    }

    @Test
    void handlersFindTheStackByTheirOwnRules() throws Exception {
        // Every trigger gets durability: 1, so each counted event adds 1 to the durability of the
        // stack its handler found.
        enable("events: {" + String.join(", ", Arrays.stream(ActionTrigger.values()).map(t -> t.asString() + ": {durability: 1}").toList()) + "}");
        // plain has no custom model data, so it matches no item and stays at 0.
        ItemStack bow = hold(this.player, Material.BOW), other = stack(Material.BOW), helmet = stack(Material.DIAMOND_HELMET), plain = new ItemStack(Material.BOW);
        call(new InventoryClickEvent(this.player, plain, null));
        PlayerInteractEvent denied = new PlayerInteractEvent(this.player, Action.RIGHT_CLICK_BLOCK, bow, null, null);
        denied.useInteractedBlock = denied.useItemInHand = Event.Result.DENY;
        call(denied);
        // From here to the item spawn none of the events may touch the bow: a denied interaction,
        // a swing, a skeleton's shot, a placement flagged false, a projectile kill, a creative
        // player's break and a spawn.
        call(new PlayerAnimationEvent(this.player, PlayerAnimationType.ARM_SWING));
        call(new EntityShootBowEvent(this.mob(EntityType.SKELETON, 9), bow));
        call(new BlockPlaceEvent(this.player, bow, false));
        this.zombie.killer = this.player;
        this.zombie.lastDamageCause = new EntityDamageEvent(this.zombie, DamageCause.PROJECTILE);
        call(new EntityDeathEvent(this.zombie));
        this.player.gameMode = GameMode.CREATIVE;
        call(new BlockBreakEvent(this.player));
        call(new ItemSpawnEvent(bow));
        assertEquals(0, bow.getDurability());
        Bukkit.getScheduler().advance(1);
        // Both stacks given to the click count, so bow and other each reach 1.
        call(new InventoryClickEvent(this.player, other, bow));
        assertEquals(List.of(1, 1), List.of((int) bow.getDurability(), (int) other.getDurability()));
        // Hitting a player counts twice: the attacker's bow through entity_damage (now 2) and the
        // victim's helmet through the equipment trigger (1).
        Player victim = new Player(new Location(this.world, 9, 64, 0));
        victim.getInventory().setItem(EquipmentSlot.HEAD, helmet);
        call(new EntityDamageByEntityEvent(this.player, victim, DamageCause.ENTITY_ATTACK));
        // With the zombie moved 5 blocks ahead, a swing while sleeping must not count; the kill by
        // direct attack then takes the bow to 3, and the awake swing to 4.
        this.zombie.location = new Location(this.world, 0.5, 64, 5.5);
        this.player.sleeping = true;
        call(new PlayerAnimationEvent(this.player, PlayerAnimationType.ARM_SWING));
        this.player.sleeping = false;
        this.zombie.lastDamageCause = new EntityDamageEvent(this.zombie, DamageCause.ENTITY_ATTACK);
        call(new EntityDeathEvent(this.zombie));
        call(new PlayerAnimationEvent(this.player, PlayerAnimationType.ARM_SWING));
        assertEquals(List.of(4, 1, 1, 0), List.of((int) bow.getDurability(), (int) helmet.getDurability(), (int) other.getDurability(), (int) plain.getDurability()));
    }

    @Test
    void bindingsRunForTheirExactClassOncePerRegistration() throws Exception {
        enable("events: {}");
        List<Object> runs = new ArrayList<>();
        ActionBinding binding = new ActionBinding(BlockPlaceEvent.class, (event, item, stack) -> runs.add(event));
        ItemEventListener.getInstance().registerAction(binding);
        ItemEventListener.getInstance().registerAction(binding);
        ItemStack stack = hold(this.player, Material.STONE);
        // BlockMultiPlaceEvent extends BlockPlaceEvent but must not match, since bindings match
        // the exact class; the double registration then runs twice.
        call(new BlockMultiPlaceEvent(this.player, stack, true));
        assertEquals(0, runs.size());
        call(new BlockPlaceEvent(this.player, stack, true));
        assertEquals(2, runs.size());
    }

    @Test
    void cooldownRefusesWithTheTimeLeftThenAllowsAndExpiresInCleanup() throws Exception {
        // Cooldown 90000 ms; each allowed drop deals 1 damage to the player, since the drop has no
        // target.
        enable("cooldown: 90000, events: {drop_item: {damage: 1}}");
        PlayerDropItemEvent drop = new PlayerDropItemEvent(this.player, new Item(this.player.getLocation(), hold(this.player, Material.BOW)));
        // The first drop is allowed: health goes from 20 to 19, and a stamp for item 7 is stored
        // under the player.
        call(drop);
        Map<Object, Long> stamps = (Map) ItemEventListener.getInstance().cooldowns.get(this.player.getUniqueId());
        // Backdating by 30500 ms leaves 59500 ms of the cooldown, shown as 00:59; the 12000-tick
        // cleanup keeps this unexpired stamp.
        stamps.put(7, System.currentTimeMillis() - 30500);
        Bukkit.getScheduler().advance(12000);
        // Clearing the 60 ms records keeps that window, rather than the cooldown, from refusing
        // the next drop.
        ItemEventListener.getInstance().cooldownRecords.clear();
        call(drop);
        // Refused: health stays 19 and the subtitle shows the wait message with the time left.
        assertEquals(19, this.player.getHealth());
        assertEquals(Main.lang.getString("please-wait-events-cooldown").replace("{interval}", "00:59"), this.player.subtitle);
        // One ms past the cooldown, so the drop is allowed and health falls to 18; the next
        // cleanup then removes the expired stamp.
        stamps.put(7, System.currentTimeMillis() - 90001);
        call(drop);
        assertEquals(18, this.player.getHealth());
        stamps.put(7, System.currentTimeMillis() - 90001);
        Bukkit.getScheduler().advance(24000);
        assertTrue(stamps.isEmpty());
    }

    @Test
    void aTriggerRunsOnceWithin60MillisecondsAndQuittingDropsTheRecord() throws Exception {
        enable("events: {fish: {durability: 1}}");
        ItemStack rod = hold(this.player, Material.FISHING_ROD);
        call(new PlayerFishEvent(this.player));
        // A second fish within 60 ms is refused, so the rod stays at 1 until 61 ms have passed.
        call(new PlayerFishEvent(this.player));
        assertEquals(1, rod.getDurability());
        Thread.sleep(61);
        call(new PlayerFishEvent(this.player));
        assertEquals(2, rod.getDurability());
        call(new PlayerQuitEvent(this.player));
        assertFalse(ItemEventListener.getInstance().cooldownRecords.containsKey(this.player));
    }

    @Test
    void areaEffectHitsListedMobsInRangeButThePlayer() throws Exception {
        // interact lists no entities, which the test expects to hit any mob type; projectile_hit
        // lists only zombie; both use range 4.
        enable("events: {interact: {area_effect: {damage: 3, range: 4}}, projectile_hit: {area_effect: {damage: 3, range: 4, entities: [zombie]}}}");
        hold(this.player, Material.BOW);
        LivingEntity skeleton = this.mob(EntityType.SKELETON, 10.5), far = this.mob(EntityType.ZOMBIE, 12.5);
        call(this.click(null));
        // Only the zombie 2 blocks away loses 3 (20 to 17); the skeleton 10 away and far 12 away
        // are out of range, and the player is spared.
        assertEquals(List.of(17.0, 20.0, 20.0, 20.0), List.of(this.zombie.getHealth(), skeleton.getHealth(), far.getHealth(), this.player.getHealth()));
        // Centred on the hit block at z 13: far, 0.5 away and a listed zombie, takes 3; the
        // skeleton is not listed; the first zombie is 10.5 away.
        call(new ProjectileHitEvent(new Projectile(this.player.getLocation(), this.player), null, this.world.getBlockAt(0, 64, 13)));
        assertEquals(List.of(17.0, 20.0, 17.0), List.of(this.zombie.getHealth(), skeleton.getHealth(), far.getHealth()));
    }

    @Test
    void cancelEventCancelsButAnInteractionOnlyOnABlock() throws Exception {
        enable("events: {block_break: {cancel_event: true}, interact: {cancel_event: true}}");
        hold(this.player, Material.BOW);
        BlockBreakEvent breaking = new BlockBreakEvent(this.player);
        call(breaking);
        // Breaking is cancelled, but the click in air is not, since only an interaction on a block
        // is cancelled.
        PlayerInteractEvent air = this.click(null);
        call(air);
        assertEquals(List.of(true, false), List.of(breaking.isCancelled(), air.isCancelled()));
    }

    @Test
    void consumeTakesTheAmountFromTheStack() throws Exception {
        enable("events: {item_consume: {consume_item: 2}}");
        ItemStack stack = hold(this.player, Material.APPLE);
        call(new PlayerItemConsumeEvent(this.player, stack));
        assertEquals(3, stack.getAmount());
    }

    @Test
    void damageHitsTheTargetOrElseThePlayer() throws Exception {
        enable("events: {entity_damage: {damage: 2}, interact_entity: {damage: 3}, projectile_hit: {damage: 4}, interact: {damage: 1}}");
        hold(this.player, Material.BOW);
        call(new EntityDamageByEntityEvent(this.player, this.zombie, DamageCause.ENTITY_ATTACK));
        call(new PlayerInteractEntityEvent(this.player, this.zombie, EquipmentSlot.HAND));
        Projectile arrow = new Projectile(this.player.getLocation(), this.player);
        call(new ProjectileHitEvent(arrow, this.zombie, null));
        call(this.click(null));
        // The zombie takes 2 + 3 + 4 from 20, leaving 11; the click in air has no target, so its 1
        // hits the player, leaving 19.
        assertEquals(List.of(11.0, 19.0), List.of(this.zombie.getHealth(), this.player.getHealth()));
        call(new PlayerInteractEntityEvent(this.player, arrow, EquipmentSlot.HAND));
        assertEquals(11, this.zombie.getHealth());
    }

    @Test
    void decrementStatLowersFromZeroAndLogs() throws Exception {
        enable("events: {fish: {decrement_stat: {stat: mana, amount: 2.5}}}");
        hold(this.player, Material.FISHING_ROD);
        List<String> logged = new ArrayList<>();
        // ArrayList.add always returns true, so the filter records each message and returns false,
        // keeping it out of the log output.
        Logger.getLogger("ItemTriggers").setFilter(record -> !logged.add(record.getMessage()));
        call(new PlayerFishEvent(this.player));
        assertEquals(-2.5F, ItemManager.getInstance().statManager.getStat(this.player, "mana", 0));
        assertEquals(List.of("DecrementPlayerStatValue mana: 2.5"), logged);
    }

    @Test
    void rangeDamageHitsTheMobInSightUnlessBlockedOrCancelled() throws Exception {
        // The entity_damage entry would show as an extra lost point if the damage check fired by
        // range_damage were handled as a hit: the expected health is 15 (20 - 5), not 14.
        enable("events: {interact: {range_damage: {damage: 5, range: 6}}, entity_damage: {damage: 1}}");
        hold(this.player, Material.BOW);
        // The zombie, 2 blocks ahead along the look and within range 6, takes 5.
        call(this.click(null));
        assertEquals(15, this.zombie.getHealth());
        // Cancelling every damage-by-entity event makes the check fail, so the range damage is
        // withheld.
        Listener veto = new Listener() {
            @EventHandler
            void onDamage(EntityDamageByEntityEvent event) { event.setCancelled(true); }
        };
        Bukkit.getPluginManager().registerEvents(veto, null);
        Thread.sleep(61);
        call(this.click(null));
        HandlerList.unregisterAll(veto);
        // Stone at y 65 between the player and the zombie blocks the ray, so the zombie stays at
        // 15.
        this.world.getBlockAt(0, 65, 1).setType(Material.STONE);
        Thread.sleep(61);
        call(this.click(null));
        assertEquals(15, this.zombie.getHealth());
    }
}
