/*
 * Shows a fixed disclaimer, re-wrapped to the owner's current width on every paint, between the
 * two banners, with yellow marker bars and a back image. On screens under 240 pixels tall, the
 * text scrolls up 5 pixels per paint inside a clip. Once the last line clears the bottom banner,
 * it jumps back to re-enter from the bottom. Taller screens draw the text statically below the top
 * ad image. Key -5 and taps on the banner areas open the bottom ad URL. The right soft key, or a
 * tap on the back corner, returns to the owner's menu state.
 */
package renleNex;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class DisclaimerScreen  {

    private int height = Config.screenHeight;
    private int width = Config.screenWidth;
    private String disclaimerText = "This app is for fun and entertainment purpose only."
			+ " The results are for entertainment purposes only, and as such, they come with no guarantee of accuracy or usability of the information and advice contained within.";
    private Font font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL);
    private boolean[] visibleFlags = {true, true};
    private int scrollOffset = 0;
    private AdMenuScreen owner;
    private int y;
    private int gap = 1;
    private String[] lines;
    private int lineIndex;
    
    public DisclaimerScreen(AdMenuScreen owner) {
        this.owner = owner;
    }

    final void paint(Graphics g) {
        // Size is re-read from the owner each paint, so wrapping and layout follow any change of
        // screen size.
        height = owner.screenHeight;
        width = owner.screenWidth;
        g.setColor(255, 255, 255);
        lines = TextWrapper.wrap(disclaimerText, font, width);
        if(height < 240 ){
        	 y = 5 + owner.bannerHeight-scrollOffset;
        	 lineIndex = 0;
            g.setFont(font);
            // The clip keeps scrolling text between the banners with a 5-pixel margin on each
            // side; it is reset to the full screen after the loop.
            g.setClip(0,5+owner.bannerHeight, width, height-2*owner.bannerHeight-10);
            while (lineIndex < lines.length) {
                 g.drawString(lines[lineIndex], 2, y+height/16, 0);
                 y += font.getHeight();
                 lineIndex++;
             }
            // While the last line still reaches the bottom banner, the offset grows by 5. After
            // that, the offset is set so that the next paint starts y at height - 5 -
            // bannerHeight. For example, with height 220 and bannerHeight 30, the offset becomes
            // -150 and y becomes 185.
            if(y+font.getHeight()>(height-owner.bannerHeight))
            	scrollOffset +=5;
            if(y+font.getHeight()<(height-owner.bannerHeight))
            	scrollOffset = -height+2*(5 + owner.bannerHeight);
             g.setClip(0, 0, width, height);
        }
        else{
	        // This branch needs topAdImage to be non-null; AdRefreshTask fills it with a default
	        // image when it is null.
	        y = 5 + AdMenuScreen.topAdImage.getHeight();
	        lineIndex = 0;
            g.setFont(font);
            while (lineIndex < lines.length) {
                 g.drawString(lines[lineIndex], 2, y+height/16, 0);
                 y += font.getHeight();
                 lineIndex++;
             }
        }
        // Both banner bars are drawn whenever their images exist; this screen has no selection.
        try{
	        if(AdMenuScreen.topAdImage != null){
	        	g.setColor(246,234,46);
	            g.fillRect(0, owner.bannerHeight, width,2);
	        }
	        if(AdMenuScreen.bottomAdImage != null){
	        	g.setColor(246,234,46);
	            g.fillRect(0, height-2-owner.bannerHeight, width,2);
	        }
        	}catch(Exception e){
        		System.out.println("Exception drawAdd Disclaimer "  + e);
        	}
           g.drawImage(MenuScreen.backImage, width-MenuScreen.backImage.getWidth(), height - MenuScreen.backImage.getHeight(), Graphics.TOP | Graphics.LEFT);
       
    }
    
    /**
     * Only -7 and -5 have any effect; up and down do nothing because the text moves by itself on
     * short screens.
     */
    protected final void handleKey(int keyCode) {
        switch (keyCode) {
            case -2: {    	    
            	            	}
            	            	break;
            case -1: {
            	
            }
            	            	break;
            case -7: { // RIGHT SOFT KEY
            	owner.currentState = owner.menuState;
                break;
            }
            case -6: { // LEFT SOFT KEY
                break;
            }
            case -5: {
                try {
                	// Fire always opens the bottom ad URL, whichever banner is tapped.
                	owner.midlet.platformRequest(AdMenuScreen.bottomAdUrl);
                } catch (Exception e) {
                	System.out.println("Add");
                }
                break;
            }
        }
    }

    protected final void handlePointer(int x, int y) {
    	
        // These two branches only log; they change no state.
        if (y < owner.bannerHeight) {  
        	
        	System.out.println("Top ADS");
        }
        else if (y >= height - owner.bannerHeight && x < width-MenuScreen.backImage.getWidth()) {
        	
        	System.out.println("Bottom ADS");
        }
        
       
        
        
            // The back corner is tested first and returns, so taps there never open a URL.
            if((x > width-MenuScreen.backImage.getWidth() && y>height-50)){
            	owner.currentState = owner.menuState;
            	return;
            }
            // Firing regions: the bottom banner above the back image's top edge, the bottom banner
            // left of the back image, and the area covered by the top ad image.
            if((x>0 && x<width && y>height-owner.bannerHeight && y<(height-MenuScreen.backImage.getHeight()))){
            	handleKey(-5);
            }else if((x>0 && x<width-MenuScreen.backImage.getWidth() && y>height-owner.bannerHeight && y<height)){
            	handleKey(-5);
            }else if((x>0 && x<width &&  y>0 && y< AdMenuScreen.topAdImage.getHeight())){
            	handleKey(-5);
            }
     
    }
}
