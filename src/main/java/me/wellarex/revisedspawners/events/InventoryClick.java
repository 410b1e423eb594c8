/*
 * Drives the nine-slot upgrade menu opened by PlayerInteract. Clicks on items with meta in an
 * inventory with the menu title are canceled. Clicking the upgrade arrow charges the price printed
 * in its lore through Vault, raises the level of the spawner whose ID is printed on the info item
 * in slot 3, and redraws the slots. Prices and IDs are parsed back from lore text, so slot
 * positions and lore order must match PlayerInteract.
 */
package me.wellarex.revisedspawners.events;

import com.google.common.collect.Lists;

import java.util.List;

import me.wellarex.revisedspawners.Coder;
import me.wellarex.revisedspawners.Main;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class InventoryClick implements Listener {

	Main pl;
	Coder co;
	
	public InventoryClick(Main plugin) {
		pl = plugin;
		co = new Coder(plugin);

	}
	
	
	@EventHandler
	public void invClick(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		Inventory inv = e.getInventory();
		ItemStack clicked = e.getCurrentItem();
		
		// The menu is recognized by its title alone.
		if (inv != null && inv.getTitle().equals("§9Revised §bSpawners")) {
			
			if (clicked == null) {
				return;
			}
			
			if (clicked.hasItemMeta()) {
				e.setCancelled(true);

				if (clicked.getItemMeta().getDisplayName().equals("§9Revised §bSpawner Upgrades")) {
					
					String prePrice = clicked.getItemMeta().getLore().get(1);
					prePrice = ChatColor.stripColor(prePrice);
					int price = Integer.valueOf(prePrice.split(": ")[1]);
					
					if (pl.econ.getBalance(p.getName()) >= price){
						
						pl.econ.withdrawPlayer(p.getName(), price);
						p.sendMessage("§aPurchased spawner upgrade");						
						ItemStack idStack = inv.getItem(3);
						String ID = ChatColor.stripColor(idStack.getItemMeta().getLore().get(1)).split(": ")[1];
						
						for (String key : pl.spawnersIDS.keySet()) {
							
							if (pl.spawnersIDS.get(key).contains(ID)) {

								int lvl = pl.spawnerLVLs.get(key);
								lvl = lvl+1;
								pl.spawnerLVLs.put(key, lvl);
								
								// Shows the new level. For example, after raising the level to 3,
								// the menu shows 80% efficiency, a next cost of 100000 and 90% as
								// the next efficiency.
								if (lvl < 10) {
									inv.setItem(3, addItem(new ItemStack(Material.MOB_SPAWNER), "§9Revised §bSpawner Info", Lists.newArrayList("§9Level§7: §b" +lvl, "§9Spawner ID§7: §b" + ID, inv.getItem(3).getItemMeta().getLore().get(2), "§9Efficiency§7: §b" + (50 + lvl*10) + "§7%")));
									inv.setItem(5, addItem(new ItemStack(Material.ARROW), "§9Revised §bSpawner Upgrades", Lists.newArrayList("§9Next Level§7: §b" + (lvl+1), "§9Costs§7: " + (pl.base + (lvl*pl.base)), "§9New Efficiency§7: §b" + (60 + lvl*10) + "§7%")));

								}
								else if (lvl ==10) {
									// Slot 3 is read here for the type line before it is cleared
									// on the lines below; reversing the order would leave nothing
									// to read.
									inv.setItem(4, addItem(new ItemStack(Material.MOB_SPAWNER), "§9Revised §bSpawner Info", Lists.newArrayList("§9Level§7: §bMAX", "§9Spawner ID§7: §b" + ID, inv.getItem(3).getItemMeta().getLore().get(2), "§9Efficiency§7: §bMAX")));
									inv.clear(5);
									inv.clear(3);
									
								}
							}
						}
						
					}
					else {
						p.sendMessage("§cNot enough $ to purchase this upgrade");
						p.closeInventory();
					}

					
				}
			}
			
		}
	}
	
	public ItemStack addItem(ItemStack item, String name, List<String> lore) {
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		meta.setLore(lore);
		item.setItemMeta(meta);
		return item;
	}
	
}
