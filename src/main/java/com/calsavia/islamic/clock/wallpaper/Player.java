/*
 * Holds one sprite's position, velocity and visibility, set together by set; every second Update
 * call advances anicounter by one and resets counter to 0.
 */
package com.calsavia.islamic.clock.wallpaper;

public class Player {

    public int x;
    public int y;
    public int vx;
    public int vy;
    public int isDirection = 0;
    public boolean isVisible=false;
    public int img_No=0;
    public int anicounter=0;
    public int counter=0;
    void set(int _x,int _y,int _vx ,int _vy ,boolean _b){
        x=_x;
        y=_y;
        vx=_vx;
        vy=_vy;
        isVisible=_b;
    }
    void Update(){
        counter++;
        if (counter%2==0) {
            anicounter++;
            counter = 0;

        }
    }
}
