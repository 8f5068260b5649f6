/*
 * Routes server events to the actions registered for custom items. Each handler finds the stack
 * that matters for its event (held item, bow, the projectile's source item, armour, a dropped or
 * picked-up stack), resolves it to a CustomItem through ItemManager, and calls dispatchActions,
 * which runs every ActionBinding registered for the event's exact runtime class. Some handlers
 * build their own events (a long-range arm swing, equipment hits, kills) and dispatch them without
 * firing them on the server. The listener also keeps per-player item cooldown timestamps, checked
 * by checkCooldown and pruned by a repeating task, plus the TriggerCooldown records that are
 * dropped on quit.
 */
package item.triggers;

import item.Main;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import javax.annotation.Nullable;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.Event.Result;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockMultiPlaceEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerAnimationEvent;
import org.bukkit.event.player.PlayerAnimationType;
import org.bukkit.event.player.PlayerBucketEmptyEvent;
import org.bukkit.event.player.PlayerBucketFillEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerEditBookEvent;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemBreakEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

public class ItemEventListener implements ItemActionHolder {
    /**
     * The most recently constructed listener; stays null until the first one is created, which is
     * why getInstance is marked Nullable.
     */
    private static ItemEventListener instance;
    @Nullable
    public static ItemEventListener getInstance() {
        return instance;
    }


    final Plugin plugin;
    final ItemManager itemManager;
    /**
     * Maps an event Class to the list of ActionBinding objects registered for it, kept in
     * registration order.
     */
    public final HashMap actionsByEvent = new HashMap();

    /**
     * cooldownRecords maps a Player object (not a UUID) to the single TriggerCooldown that
     * TriggerCooldown.record stored for that player.
     */
    public final HashMap
            /* player uuid / (item id, last trigger timestamp) */
            cooldowns = new HashMap(),
            cooldownRecords = new HashMap();

    public ItemEventListener(Plugin plugin, ItemManager itemManager) {
        // A new listener unregisters the previous one first, so the same server event is not
        // dispatched twice by two live listeners.
        if (instance != null) {
            instance.unregister();
        }
        instance = this;

        this.plugin = plugin;
        this.itemManager = itemManager;
        EventUtils.register(this, plugin);
        // Periodically drops cooldown entries that have expired
        TaskScheduler.runRepeating((runnable) -> {
            // For each player, an item's timestamp is removed once its age exceeds any one of that
            // item's durations values. Example: with durations of 5000 and 60000, an entry 10000
            // ms old goes on the first comparison. Entries whose item id no longer resolves are
            // left in place.
            for (Map.Entry cooldownsEntry : (Set<Map.Entry>) cooldowns.entrySet()) {
                Iterator cooldownEntryIterator = ((HashMap) cooldownsEntry.getValue()).entrySet().iterator();

                while (cooldownEntryIterator.hasNext()) {
                    Map.Entry cooldownEntry = (Map.Entry) cooldownEntryIterator.next();
                    CustomItem item = itemManager.getById((Integer) cooldownEntry.getKey());
                    if (item != null) {
                        for (Map.Entry durationsEntry : (Set<Map.Entry>) item.settings.durations.entrySet()) {
                            if (System.currentTimeMillis() - (long) cooldownEntry.getValue() > (long) durationsEntry.getValue()) {
                                // Removal goes through the iterator, which keeps the inner map
                                // safe to change while it is walked; break stops comparing against
                                // further durations of an entry that is already gone.
                                cooldownEntryIterator.remove();
                                break;
                            }
                        }
                    }
                }
            }

        }, 12000L, 24000L);
    }

    /**
     * getOrDefault followed by put makes sure a freshly created list is stored. Duplicate bindings
     * are not checked, so registering one twice runs it twice.
     */
    public void registerAction(ActionBinding action) {
        List actions = (List) this.actionsByEvent.getOrDefault(action.eventClass, new ArrayList());
        actions.add(action);
        this.actionsByEvent.put(action.eventClass, actions);
    }

    /**
     * A null item means the stack was not a custom item, and the method does nothing. The lookup
     * uses event.getClass() exactly, so bindings for a superclass do not receive subclass events.
     * Handlers run in list order, and an exception from one stops the ones after it.
     */
    void dispatchActions(Event event, CustomItem item, ItemStack stack) {
        if (item == null) {
            return;
        }
        List actions = (List) this.actionsByEvent.get(event.getClass());
        if (actions == null) {
            return;
        }
        for (Object actionObj : actions) {
            ActionBinding action = (ActionBinding) actionObj;
            action.handler.execute(event, item, stack);
        }
    }

    /**
     * The entity must be a Player; the cast throws ClassCastException for any other living entity.
     */
    public boolean checkCooldown(LivingEntity entity, CustomItem item, ActionTrigger trigger) {
        return this.checkCooldown((Player) entity, item, trigger);
    }

    /**
     * Items without a cooldown are always allowed. The first use stores the current time and is
     * allowed. A use within getCooldown() ms of the stored time, with the boundary included, shows
     * the remaining time and is denied without moving the timestamp. Any later use stores the new
     * time and is allowed.
     */
    public boolean checkCooldown(Player player, CustomItem item, ActionTrigger trigger) {
        boolean allowed = true;
        if (item.hasCooldown()) {
            HashMap cooldown = (HashMap) this.cooldowns.get(player.getUniqueId());
            if (cooldown == null) {
                ((HashMap) this.cooldowns.computeIfAbsent(player.getUniqueId(), (uuid) -> {
                    return new HashMap();
                })).put(item.itemId, System.currentTimeMillis());
            } else {
                Long lastTriggered = (Long) cooldown.get(item.itemId);
                if (lastTriggered == null) {
                    cooldown.put(item.itemId, System.currentTimeMillis());
                } else if (System.currentTimeMillis() - lastTriggered <= item.getCooldown()) {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("mm:ss");
                    // Formatting in UTC makes the remaining milliseconds read as a plain duration,
                    // not as a clock time shifted by the server's zone. Example: cooldown 30000,
                    // last use 12000 ms ago, so 18000 ms remain and "00:18" is shown. The mm:ss
                    // pattern wraps after an hour.
                    simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                    String intervalFormatted = simpleDateFormat.format(new Date(item.getCooldown() - (System.currentTimeMillis() - lastTriggered)));
                    // A blank title with the message as subtitle; Bukkit's fade-in, stay and
                    // fade-out arguments are in ticks.
                    player.sendTitle(" ", Main.lang.getString("please-wait-events-cooldown").replace("{interval}", intervalFormatted), 1, 15, 1);
                    allowed = false;
                } else {
                    cooldown.put(item.itemId, System.currentTimeMillis());
                }
            }
        }

        return allowed;
    }

    private boolean isInteractionDenied(PlayerInteractEvent event) {
        // Denial counts only for block clicks; an air click never counts as denied here, even when
        // useInteractedBlock is DENY.
        return event.useInteractedBlock() == Result.DENY && event.getAction() != Action.RIGHT_CLICK_AIR && event.getAction() != Action.LEFT_CLICK_AIR;
    }

    private boolean isItemInteractionDenied(PlayerInteractEvent event) {
        // Both block use and item use must be denied; if either one is allowed the interaction is
        // still dispatched.
        return this.isInteractionDenied(event) && event.useItemInHand() == Result.DENY;
    }

    /**
     * At HIGHEST priority this runs after lower-priority listeners have set their results.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    void onPlayerInteract(PlayerInteractEvent event) {
        if (this.isItemInteractionDenied(event)) {
            return;
        }

        ItemStack itemStack = event.getItem();
        CustomItem item = itemManager.getCustomItem(itemStack);
        if (item == null) {
            return;
        }

        this.dispatchActions(event, item, itemStack);
    }

    @EventHandler(
            priority = EventPriority.MONITOR,
            ignoreCancelled = true
    )
    private void onArmSwing(PlayerAnimationEvent event) {
        // Turns a swing aimed at a far-off entity into a left-click-in-air dispatch, so actions on
        // left click can fire at targets beyond reach. Swings while busy, in a menu or spectating
        // are ignored.
        if (event.getAnimationType() == PlayerAnimationType.ARM_SWING) {
            if (PlayerStates.instance.isBusy(event.getPlayer())) {
                return;
            }

            if (PlayerStates.instance.isInMenu(event.getPlayer())) {
                return;
            }

            if (PlayerStates.instance.isSpectating(event.getPlayer())) {
                return;
            }

            ItemStack handItemStack = event.getPlayer().getItemInHand();
            CustomItem handItem = itemManager.getCustomItem(handItemStack);
            if (handItem == null) {
                return;
            }

            RayTrace rayTrace = new RayTrace(event.getPlayer(), 6.2D);
            if (rayTrace.hasTarget(TraceTargetType.ENTITY) && rayTrace.isEntityHit()) {
                // An entity hit closer than 3.3 blocks gets no dispatch. Example: a target 5
                // blocks away within the 6.2-block trace is dispatched, while one 2 blocks away is
                // not.
                if (rayTrace.getTarget().getLocation().distance(event.getPlayer().getLocation()) < 3.3D) {
                    return;
                }

                // The built PlayerInteractEvent has a null clicked block and only reaches the
                // bindings registered for PlayerInteractEvent; it is never called on the server,
                // so other listeners do not see it.
                this.dispatchActions(new PlayerInteractEvent(event.getPlayer(), Action.LEFT_CLICK_AIR, event.getPlayer().getItemInHand(), null, EntityUtils.getFace(event.getPlayer())), handItem, handItemStack);
            }

        }
    }

    @EventHandler(ignoreCancelled = true)
    void onEditBook(PlayerEditBookEvent event) {
        // The book is read from the inventory slot the event names.
        ItemStack itemStack = event.getPlayer().getInventory().getItem(event.getSlot());
        CustomItem item = itemManager.getCustomItem(itemStack);
        if (item == null) {
            return;
        }

        this.dispatchActions(event, item, itemStack);
    }

    @EventHandler(ignoreCancelled = true)
    void onShootBow(EntityShootBowEvent event) {
        // Only player shots are dispatched.
        if (event.getEntity().getType() != EntityType.PLAYER) {
            return;
        }

        ItemStack bowItemStack = event.getBow();
        // The cast expects any custom item fired as a bow to be a CustomBow.
        CustomBow bow = (CustomBow) itemManager.getCustomItem(bowItemStack);
        if (bow == null) {
            return;
        }

        this.dispatchActions(event, bow, bowItemStack);
    }

    @EventHandler(ignoreCancelled = true)
    void onItemUse(ItemUseEvent event) {
        ItemStack itemStack = event.getItemStack();
        CustomItem item = itemManager.getCustomItem(itemStack);
        if (item == null) {
            return;
        }

        this.dispatchActions(event, item, itemStack);
    }

    @EventHandler(ignoreCancelled = true)
    void onProjectileLaunch(ProjectileLaunchEvent event) {
        if (!(event.getEntity().getShooter() instanceof Player)) {
            return;
        }

        // The custom item is taken from the item the projectile was launched from; null means
        // there is nothing to resolve.
        ItemStack itemStack = ItemUtils.getProjectileItem(event.getEntity());
        if (itemStack == null) {
            return;
        }

        this.dispatchActions(event, itemManager.getCustomItem(itemStack), itemStack);
    }

    @EventHandler
    void onProjectileHit(ProjectileHitEvent event) {
        // Null unless a player shot it, and dispatchActions ignores a null item.
        ItemStack itemStack = ItemUtils.getProjectileItem(event.getEntity());
        this.dispatchActions(event, itemManager.getCustomItem(itemStack), itemStack);
    }

    @EventHandler(ignoreCancelled = true)
    void onFish(PlayerFishEvent event) {
        // The rod is found by material through ItemManager.findStack, not taken from the event; a
        // rod that is not custom resolves to a null item, which dispatchActions ignores.
        ItemStack fishingRodItemStack = itemManager.findStack(event.getPlayer(), Material.FISHING_ROD);
        if (fishingRodItemStack == null) {
            return;
        }

        this.dispatchActions(event, itemManager.getCustomItem(fishingRodItemStack), fishingRodItemStack);
    }

    /**
     * MONITOR priority together with ignoreCancelled means actions run only for consumption that
     * other listeners let through.
     */
    @EventHandler(ignoreCancelled = true, priority = EventPriority.MONITOR)
    void onItemConsume(PlayerItemConsumeEvent event) {
        ItemStack itemStack = event.getItem();
        CustomItem item = itemManager.getCustomItem(itemStack);
        if (item == null) {
            return;
        }

        this.dispatchActions(event, item, itemStack);
    }

    @EventHandler(ignoreCancelled = true)
    void onFoodLevelChange(FoodLevelChangeEvent event) {
        if (EventUtils.isIgnored(event)) {
            return;
        }

        // The event carries no item when the food change did not come from eating an item.
        if (event.getItem() == null) {
            return;
        }

        ItemStack itemStack = event.getItem();
        CustomItem item = itemManager.getCustomItem(itemStack);
        if (item == null) {
            return;
        }

        this.dispatchActions(event, item, itemStack);
    }

    @EventHandler(ignoreCancelled = true)
    void onEntityDamage(EntityDamageByEntityEvent event) {
        if (EventUtils.isIgnored(event)) {
            return;
        }

        if (event.getDamager() instanceof Player) {
            // For the attacker only the main hand is checked; off-hand items do not take part.
            ItemStack handItemStack = ((Player) event.getDamager()).getInventory().getItemInMainHand();
            CustomItem handItem = itemManager.getCustomItem(handItemStack);
            if (handItem != null) {
                this.dispatchActions(event, handItem, handItemStack);
            }
        }

        if (event.getEntity() instanceof Player) {
            Player player = (Player) event.getEntity();

            for (EquipmentSlot slot : ItemUtils.armorSlots) {
                ItemStack armorItemStack = player.getInventory().getItem(slot);
                CustomItem armorItem = itemManager.getCustomItem(armorItemStack);
                if (armorItem != null) {
                    // true marks the built event as coming from an armour slot; the hand events
                    // below pass false.
                    this.dispatchActions(ItemEventFactory.createEquipmentEvent(player, event.getDamager(), true, slot), armorItem, armorItemStack);
                }
            }

            ItemStack handItemStack = player.getInventory().getItemInMainHand();
            CustomItem handItem = itemManager.getCustomItem(handItemStack);
            if (handItem != null) {
                this.dispatchActions(ItemEventFactory.createEquipmentEvent(player, event.getDamager(), false, EquipmentSlot.HAND), handItem, handItemStack);
            }

            ItemStack offhandItemStack = player.getInventory().getItemInOffHand();
            CustomItem offhandItem = itemManager.getCustomItem(offhandItemStack);
            if (offhandItem != null) {
                this.dispatchActions(ItemEventFactory.createEquipmentEvent(player, event.getDamager(), false, EquipmentSlot.OFF_HAND), offhandItem, offhandItemStack);
            }
        }

    }

    @EventHandler(ignoreCancelled = true)
    void onInteractEntity(PlayerInteractEntityEvent event) {
        Player player = event.getPlayer();
        // The stack comes from whichever hand performed the interaction.
        ItemStack itemStack = event.getHand() == EquipmentSlot.HAND ? player.getInventory().getItemInMainHand() : player.getInventory().getItemInOffHand();
        CustomItem item = itemManager.getCustomItem(itemStack);
        if (item == null) {
            return;
        }

        this.dispatchActions(event, item, itemStack);
    }

    @EventHandler(
            priority = EventPriority.MONITOR,
            ignoreCancelled = true
    )
    void onBlockBreak(BlockBreakEvent event) {
        if (EventUtils.isIgnored(event)) {
            return;
        }

        // Creative-mode breaks never trigger item actions.
        if (event.getPlayer().getGameMode() == GameMode.CREATIVE) {
            return;
        }

        ItemStack itemStack = event.getPlayer().getInventory().getItemInMainHand();
        CustomItem item = itemManager.getCustomItem(itemStack);
        if (item == null) {
            return;
        }

        this.dispatchActions(event, item, itemStack);
    }

    @EventHandler(ignoreCancelled = true)
    void onDropItem(PlayerDropItemEvent event) {
        // The stack is taken from the dropped item entity, since it is no longer in the inventory.
        ItemStack itemStack = event.getItemDrop().getItemStack();
        CustomItem item = itemManager.getCustomItem(itemStack);
        if (item == null) {
            return;
        }

        this.dispatchActions(event, item, itemStack);
    }

    @EventHandler(ignoreCancelled = true)
    void onItemSpawn(ItemSpawnEvent event) {
        ItemStack itemStack = event.getItemStack();
        CustomItem item = itemManager.getCustomItem(itemStack);
        if (item == null) {
            return;
        }

        // Dispatch is handed to TaskScheduler.runSync instead of running inline; the lambda uses
        // the item and stack looked up here.
        TaskScheduler.runSync(() -> {
            this.dispatchActions(event, item, itemStack);
        });
    }

    @EventHandler(ignoreCancelled = true)
    void onPickupItem(PlayerPickupItemEvent event) {
        ItemStack itemStack = event.getItem().getItemStack();
        CustomItem item = itemManager.getCustomItem(itemStack);
        if (item == null) {
            return;
        }

        this.dispatchActions(event, item, itemStack);
    }

    @EventHandler(ignoreCancelled = true, priority = EventPriority.MONITOR)
    void onBlockPlace(BlockPlaceEvent event) {
        // Placements the server already refused to allow are skipped before any other check.
        if (!event.canBuild()) {
            return;
        }

        if (EventUtils.isIgnored(event)) {
            return;
        }

        ItemStack itemStack = event.getItemInHand();
        CustomItem item = itemManager.getCustomItem(itemStack);
        if (item == null) {
            return;
        }

        this.dispatchActions(event, item, itemStack);
    }

    @EventHandler(priority = EventPriority.MONITOR)
    void onBlockMultiPlace(BlockMultiPlaceEvent event) {
        // Cancellation is checked by hand here, since this handler does not set ignoreCancelled.
        if (event.isCancelled()) {
            return;
        }

        if (!event.canBuild()) {
            return;
        }

        ItemStack itemStack = event.getItemInHand();
        CustomItem item = itemManager.getCustomItem(itemStack);
        if (item == null) {
            return;
        }

        this.dispatchActions(event, item, itemStack);
    }

    /**
     * Runs even for cancelled clicks, since ignoreCancelled is not set.
     */
    @EventHandler
    void onInventoryClick(InventoryClickEvent event) {
        CustomItem item;
        ItemStack stack;
        // The clicked slot's item wins unless it is null or AIR; otherwise the item on the cursor
        // is used, as when a cursor stack is put into an empty slot.
        if (event.getCurrentItem() != null && event.getCurrentItem().getType() != Material.AIR) {
            item = itemManager.getCustomItem(event.getCurrentItem());
            stack = event.getCurrentItem();
        } else {
            item = itemManager.getCustomItem(event.getCursor());
            stack = event.getCursor();
        }

        if (item != null) {
            this.dispatchActions(event, item, stack);
        }
    }

    @EventHandler(
            priority = EventPriority.MONITOR,
            ignoreCancelled = true
    )
    void onBucketEmpty(PlayerBucketEmptyEvent event) {
        // Only a water bucket counts, with the main hand checked before the off hand; when neither
        // holds one, null is passed to getCustomItem.
        ItemStack bucketStack = null;
        if (event.getPlayer().getInventory().getItemInMainHand().getType() == Material.WATER_BUCKET) {
            bucketStack = event.getPlayer().getInventory().getItemInMainHand();
        } else if (event.getPlayer().getInventory().getItemInOffHand().getType() == Material.WATER_BUCKET) {
            bucketStack = event.getPlayer().getInventory().getItemInOffHand();
        }

        CustomItem item = itemManager.getCustomItem(bucketStack);
        if (item == null) {
            return;
        }

        this.dispatchActions(event, item, bucketStack);
    }

    @EventHandler(
            priority = EventPriority.MONITOR,
            ignoreCancelled = true
    )
    void onBucketFill(PlayerBucketFillEvent event) {
        ItemStack bucketStack = null;
        // Same selection as onBucketEmpty, but for an empty BUCKET.
        if (event.getPlayer().getInventory().getItemInMainHand().getType() == Material.BUCKET) {
            bucketStack = event.getPlayer().getInventory().getItemInMainHand();
        } else if (event.getPlayer().getInventory().getItemInOffHand().getType() == Material.BUCKET) {
            bucketStack = event.getPlayer().getInventory().getItemInOffHand();
        }

        CustomItem item = itemManager.getCustomItem(bucketStack);
        if (item == null) {
            return;
        }

        this.dispatchActions(event, item, bucketStack);
    }

    @EventHandler(
            priority = EventPriority.MONITOR,
            ignoreCancelled = true
    )
    void onItemBreak(PlayerItemBreakEvent event) {
        ItemStack itemStack = event.getBrokenItem();
        CustomItem item = itemManager.getCustomItem(itemStack);
        if (item == null) {
            return;
        }

        this.dispatchActions(event, item, itemStack);
    }

    @EventHandler(
            priority = EventPriority.HIGHEST,
            ignoreCancelled = true
    )
    void onEntityDeath(EntityDeathEvent event) {
        // Only melee kills count: a player killer and a last damage cause of ENTITY_ATTACK or
        // ENTITY_SWEEP_ATTACK. Kills by projectiles, fire and similar causes are left out.
        if (event.getEntity().getKiller() != null && event.getEntity().getLastDamageCause() != null && (event.getEntity().getLastDamageCause().getCause() == DamageCause.ENTITY_SWEEP_ATTACK || event.getEntity().getLastDamageCause().getCause() == DamageCause.ENTITY_ATTACK)) {
            Player killer = event.getEntity().getKiller();
            ItemStack itemStack = killer.getItemInHand();
            CustomItem item = itemManager.getCustomItem(itemStack);
            if (item == null) {
                return;
            }

            // The built EntityKillEvent reaches only bindings registered for that class and is not
            // called on the server.
            this.dispatchActions(new EntityKillEvent(killer, event.getEntity()), item, itemStack);
        }
    }

    @EventHandler(priority = EventPriority.MONITOR)
    void onPlayerQuit(PlayerQuitEvent event) {
        // Only the TriggerCooldown record is dropped here; the UUID-keyed timestamps in cooldowns
        // stay until the repeating task prunes them.
        this.cooldownRecords.remove(event.getPlayer());
    }
}
