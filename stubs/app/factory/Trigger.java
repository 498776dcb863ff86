// Stand-in for the unidentified library type taken by ScreenController's second constructor (R8-merged library half).
package app.factory;

public class Trigger {
}
