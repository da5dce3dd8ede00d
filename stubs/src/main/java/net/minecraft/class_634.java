// Stand-in for the game: the client's connection; a chat message is printed as "chat: MESSAGE".
package net.minecraft;

public class class_634 {
    public void method_45729(String message) {
        System.out.println("chat: " + message);
    }
}
