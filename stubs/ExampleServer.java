// Server stand-in: enables the plugin, fires one event that the sample item acts on.
import java.io.File;
import org.bukkit.*;
import org.bukkit.entity.*;
import org.bukkit.event.entity.*;
import org.bukkit.inventory.*;
public class ExampleServer {
    public static void main(String[] args) throws Exception {
        org.bukkit.plugin.java.JavaPlugin.load(new File("target/example-server"));
        World world = new World();
        Player player = new Player(new Location(world, 0, 64, 0));
        LivingEntity zombie = new LivingEntity(EntityType.ZOMBIE, new Location(world, 1, 64, 0));
        ItemStack sword = new ItemStack(Material.DIAMOND_SWORD);
        sword.getItemMeta().setCustomModelData(item.Main.config.getInt("items.heavy_sword.id"));
        player.getInventory().setItem(EquipmentSlot.HAND, sword);
        System.out.println("Zombie health " + zombie.getHealth());
        // Only the event is raised; unlike a real hit, no damage follows, so only listeners change
        // health.
        Bukkit.getPluginManager().callEvent(new EntityDamageByEntityEvent(player, zombie, EntityDamageEvent.DamageCause.ENTITY_ATTACK));
        System.out.println("Hit with heavy_sword: zombie health " + zombie.getHealth() + ", sword durability " + sword.getDurability());
    }
}
