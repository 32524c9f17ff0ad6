/*
 * Lets a player send a configured tip to whoever activated each booster that is active now. The
 * boosters are handled in order: charity, mob drops, mob spawn. Each active one withdraws its own
 * tip through Vault and deposits it to its activator, so with several active the player pays
 * several times.
 */
package com.fentenia.Boosters.commands;

import com.fentenia.Boosters.Boosters;
import com.fentenia.Boosters.utils.FileManager;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Tip implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if (!(sender instanceof Player)) {
			sender.sendMessage("You must be a player to execute this command!");
			return false;
		}
		
		Player player = (Player) sender;
		
		if (Boosters.charityBoosterActivated) {
			
			Player reciever = Boosters.charityBoosterActivator;
			
			// Each booster type has its own tip amount in config, read as an int.
			int tip = FileManager.dataFileCfg.getInt("Charity Tip");
			
			// Tips stop at the first one the balance cannot cover. With a balance of 120 and
			// charity and drop tips of 100 and 50, the charity tip is paid, leaving 20, and the
			// drop tip is refused.
			if (withdrawTip(player, tip)) {
				Boosters.economy.depositPlayer(Boosters.charityBoosterActivator, tip);
				
				reciever.sendMessage(ChatColor.GREEN + "$" + Integer.toString(tip) + " recieved from " + player.getDisplayName());
				player.sendMessage(ChatColor.GREEN + "Charity Booster Tip Sent :)");
			}
		}
		
		if (Boosters.mobDropsBoosterActivated) {
			
			Player reciever = Boosters.mobDropsBoosterActivator;
			
			int tip = FileManager.dataFileCfg.getInt("Mob Drop Tip");
			
			if (withdrawTip(player, tip)) {
				Boosters.economy.depositPlayer(Boosters.mobDropsBoosterActivator, tip);
				
				reciever.sendMessage(ChatColor.GREEN + "$" + Integer.toString(tip) + " recieved from " + player.getDisplayName());
				player.sendMessage(ChatColor.GREEN + "Mob Drop Booster Tip Sent :)");
			}
			
		}
		
		if (Boosters.mobSpawnBoosterActivated) {
			
			Player reciever = Boosters.mobSpawnBoosterActivator;
			
			int tip = FileManager.dataFileCfg.getInt("Mob Spawn Tip");
			
			if (withdrawTip(player, tip)) {
				Boosters.economy.depositPlayer(Boosters.mobSpawnBoosterActivator, tip);
				
				reciever.sendMessage(ChatColor.GREEN + "$" + Integer.toString(tip) + " recieved from " + player.getDisplayName());
				player.sendMessage(ChatColor.GREEN + "Mob Spawn Booster Tip Sent :)");
			}
		}
		
		// Only sent when no booster is active, not when tips failed.
		if (!Boosters.mobDropsBoosterActivated && !Boosters.mobSpawnBoosterActivated && !Boosters.charityBoosterActivated) {
			player.sendMessage("No Boosters Active");
		}
		
		return true;
	}
	
	/**
	 * Checks the balance first so the player gets a clear message, then withdraws. Returns whether
	 * Vault reports the withdrawal as successful; the deposit happens only on true.
	 */
	private boolean withdrawTip(Player player, int tip) {
		
		if (!Boosters.economy.has(player, tip)) {
			player.sendMessage(ChatColor.RED + "Insufficient funds to send a $" + Integer.toString(tip) + " tip");
			return false;
		}
		
		return Boosters.economy.withdrawPlayer(player, tip).transactionSuccess();
	}

}
