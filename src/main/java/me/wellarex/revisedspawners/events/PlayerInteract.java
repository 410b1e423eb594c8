/*
 * Right-clicking a spawner without sneaking opens the upgrade menu if the location is registered,
 * or otherwise registers it with a new ID at level 0. The menu is a nine-slot inventory whose
 * title, slots and lore order InventoryClick parses back. Below level 10, slot 3 holds the info
 * item and slot 5 the upgrade arrow. At level 10, a single MAX info item sits in slot 4.
 */
package me.wellarex.revisedspawners.events;

import com.google.common.collect.Lists;

import java.util.List;

import me.wellarex.revisedspawners.Coder;
import me.wellarex.revisedspawners.Main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class PlayerInteract implements Listener {
	
	Main pl;
	Coder co;
	
	public PlayerInteract(Main plugin) {
		pl = plugin;
		co = new Coder(plugin);
	}
	
	@EventHandler
	public void spawnerClick(PlayerInteractEvent e) {
		Player p = e.getPlayer();
				
		// Sneaking right-clicks skip the menu and registration completely.
		if (e.getAction() == Action.RIGHT_CLICK_BLOCK && !p.isSneaking()) {
			
				Block block = e.getClickedBlock();
			if (block.getType().equals(Material.MOB_SPAWNER)) {
				
				
				String loc = co.loc2String(block.getLocation());				
				
				if (pl.spawnersIDS.containsKey(loc)) {

					// The block state is read only for the creature name shown on the type line.
					CreatureSpawner spawner = (CreatureSpawner) block.getState();
										
					Inventory inv = Bukkit.createInventory(p, 9, "§9Revised §bSpawners");
					String id = pl.spawnersIDS.get(loc);
					int lvl = pl.spawnerLVLs.get(loc);
					
					// At level 0 the menu shows 50% efficiency, a cost of 25000 and 60% as the
					// next efficiency.
					if (lvl<10) {
						inv.setItem(3, addItem(new ItemStack(Material.MOB_SPAWNER), "§9Revised §bSpawner Info", Lists.newArrayList("§9Level§7: §b" +lvl, "§9Spawner ID§7: §b" + id, "§9Type§7: §b" + spawner.getCreatureTypeName(), "§9Efficiency§7: §b" + (50 + lvl*10 )+ "§7%")));
						inv.setItem(5, addItem(new ItemStack(Material.ARROW), "§9Revised §bSpawner Upgrades", Lists.newArrayList("§9Next Level§7: §b" + (lvl+1), "§9Costs§7: " + (pl.base + (lvl*pl.base)), "§9New Efficiency§7: §b" + (60 + lvl*10) + "§7%")));
					}
					else if (lvl==10) {
						inv.setItem(4, addItem(new ItemStack(Material.MOB_SPAWNER), "§9Revised §bSpawner Info", Lists.newArrayList("§9Level§7: §bMAX", "§9Spawner ID§7: §b" + id, "§9Type§7: §b" + spawner.getCreatureTypeName(), "§9Efficiency§7: §bMAX")));
						inv.clear(5);
						inv.clear(3);

					}
					p.openInventory(inv);
				}
				else {
					// Registers in memory only, without changing the mob type as BlockPlace does;
					// the file entry is written by onDisable.
					String id = co.SpawnerID();
					p.sendMessage("§7§l[§9Revised §bSpawners§7§l] §bRegistered spawner as§7: §9" + id);
					pl.spawnersIDS.put(loc, id);
					pl.spawnerLVLs.put(loc, 0);
				}
			}
		}
	}
	
	/**
	 * Changes the given stack's meta and returns the same stack.
	 */
	public ItemStack addItem(ItemStack item, String name, List<String> lore) {
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		meta.setLore(lore);
		item.setItemMeta(meta);
		return item;
	}
	
}
