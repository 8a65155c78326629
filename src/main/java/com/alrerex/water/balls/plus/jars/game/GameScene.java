/*
 * Runs a tilt-and-tap physics game in which 24 balls, 8 of each of three colours, are scored by
 * which jar they come to rest in. onLoadEngine sizes the camera to the display and builds def,
 * which onLoadResources and onLoadScene then use to place fonts, jars, invisible barrier bodies,
 * buttons and balls. A per-frame handler registered in onLoadScene scores balls found inside jar
 * boxes. It closes a jar with an invisible static lid once all 8 balls of its colour are inside
 * it, declares a win when all three are closed, and keeps the music in step with the settings. The
 * accelerometer sets the physics gravity, and a tap on the scene pushes every movable ball against
 * that gravity, or, after a win, rebuilds the round through reset(). Touch input is set to run on
 * the engine's update thread, the same thread that runs the frame handler, and both read and write
 * the shared ball lists, flags, lids and score.
 */
package com.alrerex.water.balls.plus.jars.game;

import android.content.Intent;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.util.ArrayList;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.LoopEntityModifier;
import org.anddev.andengine.entity.modifier.PathModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.RepeatingSpriteBackground;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.anddev.andengine.extension.physics.box2d.util.Vector2Pool;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.AssetBitmapTextureAtlasSource;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.anddev.andengine.sensor.accelerometer.AccelerometerData;
import org.anddev.andengine.sensor.accelerometer.IAccelerometerListener;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.anddev.andengine.util.Debug;
import org.anddev.andengine.util.HorizontalAlign;
import org.anddev.andengine.util.modifier.ease.EaseSineInOut;

public class GameScene extends BaseGameActivity implements IAccelerometerListener, Scene.IOnSceneTouchListener {
	//main variables and banner id
	private static final String AdMob_Ad_Unit = "ca-app-pub-0000000000000000/0000000000";
    /**
     * Created in onLoadScene and read every frame for difficulty, music and water mode, so nothing
     * may query it before onLoadScene has run.
     */
    private GameSettings settings;//settings
	
    /**
     * Ball fixtures in the (density, elasticity, friction) order that
     * PhysicsFactory.createFixtureDef takes: red is the lightest and least bouncy, and blue the
     * heaviest and most bouncy.
     */
    static final FixtureDef rFIXTURE_DEF = PhysicsFactory.createFixtureDef(4f, 0.27f, 0.1f);
    static final FixtureDef gFIXTURE_DEF = PhysicsFactory.createFixtureDef(17f, 0.4f, 0.1f);
    static final FixtureDef bFIXTURE_DEF = PhysicsFactory.createFixtureDef(19f, 0.5f, 0.1f);
    
    private Sprite restart;
    private Sprite mMenu;
    /**
     * Running total for the round; the score text shows it, gameWinner stores it in settings, and
     * reset() returns it to zero.
     */
    private int Scores = 0;//scores
    private Text youWin;
    
    /**
     * Added once for a ball found in the jar of its own colour; with 24 balls the round can reach
     * at most 24 * 100 = 2400 points.
     */
    final int MAX_SCORES = 100;//the right amount of points in the jar
    /**
     * Added once for a ball found in one of the two other jars.
     */
    final int MIN_SCORES = 20;//low amount of points in the jar
    
    //resolution X and Y:
    private int CAMERA_WIDTH = 720;
    /**
     * These defaults are replaced in onLoadEngine by the display's pixel size.
     */
    private int CAMERA_HEIGHT = 480;
    
    /**
     * Last accelerometer reading; onAccelerometerChanged writes these values and jumpBalls reuses
     * them to aim the taps.
     */
    private float mGravityX;//x gravity
    private float mGravityY;//y gravity
    private Camera camera;
    
    private BitmapTextureAtlas infoBitmapTextureAtlas;//how-to-play texture atlas
    private TextureRegion infoTextureRegion;//how-to-play
    private BitmapTextureAtlas mBitmapTextureAtlas;//atlas 
    private BitmapTextureAtlas mBitmapTextureAtlas2;//atlas 2
    private BitmapTextureAtlas bubbleBitmapTextureAtlas;//atlas 3
    private BitmapTextureAtlas resetBitmapTextureAtlas; //refresh button atlas
    private TextureRegion resetTextureRegion;// refresh button
    private TextureRegion r_ball_TextureRegion;//red ball
    private TextureRegion g_ball_TextureRegion;//green ball
    private TextureRegion b_ball_TextureRegion;//blue ball
    private TextureRegion r_jar_TextureRegion;//red jar
    private TextureRegion g_jar_TextureRegion;//green jar
    private TextureRegion b_jar_TextureRegion;//blue jar
    private TextureRegion mTOP_TextureRegion;//top
    private TextureRegion water_TextureRegion;//water
    private TextureRegion menu_TextureRegion;//menu
    private BitmapTextureAtlas mFontTexture;
    private Font mFont;
    private BitmapTextureAtlas mFontTextureWin;//For text win.
	private Font mFontWin;//font
    
    private TiledTextureRegion bubble_TextureRegion;//bubble balls
   
    /**
     * Static, so one scene and one physics world are shared by every instance of this class; each
     * onLoadScene replaces them.
     */
    static Scene scene;
    /**
     * Each list must hold at least 8 balls whenever the frame handler, jumpBalls or reset() run,
     * because they index 0 to 7 without a size check; addBalls fills them and reset() empties and
     * refills them.
     */
    private ArrayList<BallSprite> ball_red = new ArrayList<BallSprite>();
    private ArrayList<BallSprite> ball_green = new ArrayList<BallSprite>();
    private ArrayList<BallSprite> ball_blue = new ArrayList<BallSprite>();
    private Sprite rJar;
    private Sprite gJar;
    private Sprite bJar;
    /**
     * Screen-dependent positions, sizes and speeds used by every layout and hit test in this
     * class.
     */
    private DefSize def;//setting of coordinates depending on screen
    private ChangeableText ScoresText;
    private RepeatingSpriteBackground background;
    private Sprite info;
    static PhysicsWorld mPhysicsWorld;
    private DisplayMetrics metrics;
    private Music myMusic;//music
    /**
     * Tracks whether the frame handler has paused the music; it flips only when the music setting
     * changes.
     */
    private boolean musicPaused = false;
    private Sound mWinSound;//sound
    private AdView adView;
    
  //barrels bodies:
    Shape r_block;
    Shape g_block;
    Shape b_block;
    
    /**
     * With the three Shape fields above, these hold the lid rectangle and body for each jar; a lid
     * shape stays null until its jar is closed, and reset() uses null to tell whether there is a
     * lid to remove.
     */
    Body r_body;
    Body g_body;
    Body b_body;
    
	/**
	 * Set by isInJarToClose each frame: true only while all 8 balls of that colour are inside
	 * their own jar's box.
	 */
	private boolean red = false;//are in jar?
	private boolean green = false;
	private boolean blue = false;
	
	/**
	 * Each drops to false once a jar's lid has been drawn, so the lid is built only once per
	 * round.
	 */
	private boolean getRedBlock = true;//are barrels drawed yet?
	private boolean getGreenBlock = true;
	private boolean getBlueBlock = true;
	
	/**
	 * Cleared after gameWinner runs so that the win screen and sound happen only once until
	 * reset().
	 */
	private boolean gameWin = true;//is game finish?
	
	/**
	 * While true, any scene tap calls reset() instead of jumpBalls.
	 */
	private boolean touch_refresh = false;//if is finish - you can tap games screen and refresh

	/**
	 * Runs before onLoadResources, which already needs def and the camera size set here.
	 */
	@Override
	public Engine onLoadEngine() {
		// Shown once on engine creation.
		Toast.makeText(this, "Touch to play :)", Toast.LENGTH_LONG).show();
		
		//Set resolution on depends of display size
		metrics = new DisplayMetrics();
		// The camera matches the display pixel for pixel, so every coordinate in def is in screen
		// pixels.
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		CAMERA_HEIGHT = metrics.heightPixels;
		CAMERA_WIDTH = metrics.widthPixels;
		
		// def is built from the real screen size before any resources or sprites use it.
		def = new DefSize(CAMERA_WIDTH, CAMERA_HEIGHT);
		
		camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);

		// Portrait orientation, and a ratio policy keeps the camera's aspect ratio; sound and
		// music must be enabled here for the SoundFactory and MusicFactory calls to have managers
		// to load into.
		EngineOptions engineOptions = new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), this.camera).setNeedsSound(true);
				// Touch events are delivered on the update thread, so the touch handlers can
				// change balls, bodies and flags alongside the frame handler.
				engineOptions.getTouchOptions()
				.setRunOnUpdateThread(true);
				
				engineOptions.setNeedsMusic(true);

				return new Engine(engineOptions);
		
	}

	@Override
	public void onLoadResources() {
		// Regions inside each atlas are placed by hand: in the 1024x1024 atlas, the jars sit at
		// (0,0), (512,0) and (512,512), and the red and green balls at (0,512) and (256,512). A
		// larger image would overlap its neighbour.
		mBitmapTextureAtlas = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mBitmapTextureAtlas2 = new BitmapTextureAtlas(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		bubbleBitmapTextureAtlas = new BitmapTextureAtlas(2048, 1024, TextureOptions.DEFAULT);
		
		mFontTexture = new BitmapTextureAtlas(1024, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The font size comes from def so the text scales with the screen.
		mFont = FontFactory.createFromAsset(mFontTexture, this, "font/Plok.ttf",def.text_size , true, Color.WHITE);
		
	    mFontTextureWin = new BitmapTextureAtlas(1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mFontWin = FontFactory.createFromAsset(mFontTextureWin, this, "font/Win.ttf",def.size_winText , true, 
		Color.rgb(245, 159, 12));

		// Fonts must be loaded through the font manager before any Text using them is drawn.
		mEngine.getFontManager().loadFonts(mFont,mFontWin);		
		
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		
		
		// The asset base path set above makes this resolve to gfx/R_BALL.png.
		this.r_ball_TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "R_BALL.png", 0, 512);
		this.g_ball_TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "G_BALL.png", 256, 512);
		this.b_ball_TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas2, this, "B_BALL.png", 0, 0);
		
		this.r_jar_TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "R_JAR.png", 0, 0);
		this.g_jar_TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "G_JAR.png", 512, 0);
		this.b_jar_TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "B_JAR.png", 512, 512);
		
		// Tiles the background image over the whole camera area.
		this.background = new RepeatingSpriteBackground(CAMERA_WIDTH, CAMERA_HEIGHT, this.mEngine.getTextureManager(), 
		new AssetBitmapTextureAtlasSource(this, "gfx/BACKGROUND.png"));
		this.water_TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas2, this, "WATER.png", 256, 0);
		this.menu_TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas2, this, "MENU.png", 0, 256);

		// Cut into 3 columns and 1 row for the bubble animation; TOP.png starts at x 1536 in the
		// same atlas, so the strip must fit within that width.
		this.bubble_TextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.bubbleBitmapTextureAtlas, this, "PUZIR.png", 0, 0, 3, 1);
		this.mTOP_TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.bubbleBitmapTextureAtlas, this, "TOP.png", 1536, 0);
		
		  // Set the base asset directory
		MusicFactory.setAssetBasePath("sound/");
	    // On an IOException the failure is only logged and myMusic stays null.
	    try {
	        // Create the music object via the MusicFactory
	    	myMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "music.mp3");
	    	// Looping makes the track repeat until paused.
	    	myMusic.setLooping(true);
	    } catch (final IOException e) {
	        Debug.e(e);
	    }
	 // Set the base asset directory
		SoundFactory.setAssetBasePath("sound/");
	    try {
	        // Create the sound object via the SoundFactory
	    	mWinSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "winner.mp3");
	    } catch (final IOException e) {
	        // As with the music, a failed load leaves mWinSound null.
	        Debug.e(e);
	    }
	    
	  //loading how-to-play:  
	    this.infoBitmapTextureAtlas = new BitmapTextureAtlas(1024, 2048, TextureOptions.DEFAULT);
		// The how-to-play image fills a 1024x2048 atlas of its own, so the atlas can be unloaded
		// once the info sprite is dismissed.
		this.infoTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.infoBitmapTextureAtlas, this, "ALL_INFO.png", 0, 0);
		
		this.resetBitmapTextureAtlas = new BitmapTextureAtlas(256, 256, TextureOptions.DEFAULT);
		this.resetTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.resetBitmapTextureAtlas, this, "c_restart.png", 0, 0);
		
		// Every region created above only becomes drawable once its atlas is loaded here.
		this.mEngine.getTextureManager().loadTextures(this.infoBitmapTextureAtlas, this.resetBitmapTextureAtlas, this.mBitmapTextureAtlas, this.mBitmapTextureAtlas2, this.bubbleBitmapTextureAtlas,mFontTexture,mFontTextureWin);
	
	}
	
	 /**To load ADs: the game view with a banner at the bottom*/
	@Override
    protected void onSetContentView() {
    	// Replaces the base layout with a frame that stacks the banner over the game surface.
    	final FrameLayout frameLayout = new FrameLayout(this);
        final FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);

        // Create the adView.
        adView = new AdView(this);
        adView.setAdUnitId(AdMob_Ad_Unit);
        adView.setAdSize(AdSize.BANNER);
        FrameLayout.LayoutParams adLayoutParams =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad request is made while the view is being built.
        adView.loadAd(adRequest);
       
        // RenderSurfaceView
        this.mRenderSurfaceView = new RenderSurfaceView(this);
        // The engine renders into this surface, which the base class would otherwise create.
        this.mRenderSurfaceView.setRenderer(this.mEngine);
       
        // Reuses the base class's surface sizing so the game view keeps its ratio-policy layout.
        final FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) super.createSurfaceViewLayoutParams());
       
        // Views added later are drawn on top, so the banner sits above the game surface at the
        // bottom centre.
        frameLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
        frameLayout.addView(adView, adLayoutParams);
       
        this.setContentView(frameLayout, frameLayoutLayoutParams);
    }

	@Override
	public Scene onLoadScene() {
		// Logs frames per second to the debug log while the engine runs.
		this.mEngine.registerUpdateHandler(new FPSLogger());
		
		// for settings: music and scene options
		settings= new GameSettings(this);
		//create new scene
		scene = new Scene();
		// The background was created in onLoadResources, which must have run first.
		scene.setBackground(background);
		
		//set touching scene
		scene.setOnSceneTouchListener(this);
		
		//sprite - drawing how-to-play
		this.info = new Sprite(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT, this.infoTextureRegion){
            // The full-screen how-to-play overlay removes itself on the first press, unloads its
            // atlas and unregisters itself, and returning true reports that the press was handled.
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
            	if(pSceneTouchEvent.isActionDown()){
            	scene.detachChild(info);
            	// The texture can be released because nothing else uses infoBitmapTextureAtlas.
            	mEngine.getTextureManager().unloadTextures(infoBitmapTextureAtlas);
            	scene.unregisterTouchArea(info);
            	info=null;
            	return true;
            	}
            	return false;
            }
        };
        
		// This strong downward gravity lasts only until the first accelerometer reading replaces
		// it.
		mPhysicsWorld = new PhysicsWorld(new Vector2(0, 10000f), false);
		
		//creating walls
		final Shape ground = new Rectangle(0, CAMERA_HEIGHT - 1, CAMERA_WIDTH, 1);//floor
		final Shape roof = new Rectangle(0, 0, CAMERA_WIDTH, 1);//ceiling
		final Shape left = new Rectangle(0, 0, 1, CAMERA_HEIGHT);//left wall
		final Shape right = new Rectangle(CAMERA_WIDTH - 1, 0, 1, CAMERA_HEIGHT);//right wall
		
		// The walls take part only in physics, so they are drawn fully transparent.
		ground.setAlpha(0);
		roof.setAlpha(0);
		left.setAlpha(0);
		right.setAlpha(0);
		
		//setting wall properties
		final FixtureDef wallFixtureDef = PhysicsFactory.createFixtureDef(0, 0.5f, 0.5f);
		// Walls use density 0, elasticity 0.5 and friction 0.5; static bodies never move, whatever
		// their density.
		PhysicsFactory.createBoxBody(mPhysicsWorld, ground, BodyDef.BodyType.StaticBody, wallFixtureDef);
		PhysicsFactory.createBoxBody(mPhysicsWorld, roof, BodyDef.BodyType.StaticBody, wallFixtureDef);
		PhysicsFactory.createBoxBody(mPhysicsWorld, left, BodyDef.BodyType.StaticBody, wallFixtureDef);
		PhysicsFactory.createBoxBody(mPhysicsWorld, right, BodyDef.BodyType.StaticBody, wallFixtureDef);
		
		//attach all walls
		scene.attachChild(ground);
		scene.attachChild(roof);
		scene.attachChild(left);
		scene.attachChild(right);
		// Registering the world makes the scene step the physics on every update.
		scene.registerUpdateHandler(mPhysicsWorld);
		
		// The overlay is registered as a touch area further down, after the buttons.
		scene.attachChild(info,3);
		
		// The jars and the three barrier sets all derive their positions from the jar coordinates
		// in def.
		addJars();//jars drawing
		addBarriersRed();//drawing barrels that are close to red jar
		addBarriersGreen();//drawing barrels that are close to green jar
		addBarriersBlue();//drawing barrels that are close to blue jar
	
		//play the music depending on the sound option
		if(!settings.getMusicMode()){
			myMusic.setVolume(0);
		}
		myMusic.play();
		// Runs every frame on the update thread: scoring first, then the lid and win check, then
		// the music sync.
		scene.registerUpdateHandler(new IUpdateHandler(){
			@Override
			public void reset() {} 

			@Override
			public void onUpdate(final float pSecondsElapsed) {
				// checks the level of difficulty
				if(settings.getLevelGame()){
					// Difficulty decides what a ball in a wrong jar does: isInJar freezes it,
					// while isInJarLow leaves it movable.
					isInJar();
				}
				else{
					isInJarLow();
				}
				
				// checks whether the condition to complete the point received
				isInJarToClose();
				
				// check options sound:
				if(settings.getMusicMode() == musicPaused){
					// This branch is reached only when the setting and musicPaused are equal. For
					// example, music is turned off while playing (false == false), so it pauses
					// and musicPaused becomes true; later the setting turns on (true == true), so
					// it plays and musicPaused becomes false. The volume is set to 0.8 in both
					// cases so the 0 set at startup does not last.
					if(!musicPaused){
					myMusic.pause();
					musicPaused = true;
					myMusic.setVolume(0.8f);
					}
					else{
					myMusic.play();
					musicPaused = false;
					myMusic.setVolume(0.8f);	
					}
				}
			}
		});


		//drawing bubbles
		final AnimatedSprite bubble = new AnimatedSprite(CAMERA_WIDTH / 2, CAMERA_HEIGHT, def.size_bubble, def.size_bubble, this.bubble_TextureRegion);
		
		// Each animation frame lasts 140 ms.
		bubble.animate(140);
		
		// The path starts at the bottom centre of the screen and goes to x 40, 512 pixels above
		// the top edge.
		final PathModifier.Path path = new PathModifier.Path(2).to(CAMERA_WIDTH / 2, CAMERA_HEIGHT).to(40, -512);
		// One pass takes 20 seconds with sine easing, and the loop modifier repeats it with no
		// end.
		bubble.registerEntityModifier(new LoopEntityModifier(new PathModifier(20, path,null, new PathModifier.IPathModifierListener() {
			@Override
			public void onPathStarted(final PathModifier pPathModifier, final IEntity pEntity) {
			}
			@Override
			public void onPathWaypointStarted(final PathModifier pPathModifier, final IEntity pEntity, final int pWaypointIndex) {
			}
			@Override
			public void onPathWaypointFinished(final PathModifier pPathModifier, final IEntity pEntity, final int pWaypointIndex) {
			}
			@Override
			public void onPathFinished(final PathModifier pPathModifier, final IEntity pEntity) {
			}
			}, EaseSineInOut.getInstance())));
		scene.attachChild(bubble,4);
		
		//Water
		if(settings.getWaterMode()){
		// The optional water image covers the full screen and is added only when water mode is on
		// at scene load.
		final Sprite back_water = new Sprite(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT, this.water_TextureRegion);
		scene.attachChild(back_water,3);
		}
		
		//set button and text position:
		ScoresText = new ChangeableText(def.x_text, def.y_text, this.mFont, "0", HorizontalAlign.LEFT, "XXXXXXXXXXXXXXXXX".length());
		
	    // Final copies so that the anonymous button class below can capture them.
	    final int menu_bt_X = def.x_menu;
	    final int menu_bt_Y = def.y_menu;
		
		// The press feedback scales the sprite, but the hit test uses a fixed 180-pixel square
		// from the button's top-left corner.
		mMenu = new Sprite(menu_bt_X, menu_bt_Y, def.size_buttons, def.size_buttons, this.menu_TextureRegion)
		{
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) 
			{
            	// A press enlarges the button by 10%.
            	if (pSceneTouchEvent.isActionDown())
				{
            		mMenu.setScale(1.1f);
				}
				else if (pSceneTouchEvent.isActionUp() || pSceneTouchEvent.getX()<menu_bt_X || pSceneTouchEvent.getX()>menu_bt_X+180
					|| pSceneTouchEvent.getY()>menu_bt_Y+180 || pSceneTouchEvent.getY()<menu_bt_Y)
				{
					// A release or a move outside the square restores the scale; the settings open
					// only if the point is still strictly inside. For example, with menu_bt_X at
					// 500, a release at x 600 opens them, while one at x 690 only shrinks the
					// button.
					mMenu.setScale(1f);
					
					if(pSceneTouchEvent.getX()>menu_bt_X && pSceneTouchEvent.getX()<menu_bt_X+180 && pSceneTouchEvent.getY()<menu_bt_Y+180
					&& pSceneTouchEvent.getY()>menu_bt_Y)
					{
						// Pauses the game first, so the accelerometer stops and the music pauses
						// before the settings screen covers this one.
						onPauseGame();
						startActivity(new Intent(getApplicationContext(), SettingsActivity.class));
					}
				}
				else
				{
					// A move that stays inside the square is left unhandled.
					return false;
				}
				return true;
            }
		};
		
		final int refresh_bt_X = def.x_refresh;
	    final int refresh_bt_Y = def.y_refresh;
		
		// Uses the same press, release and 180-pixel hit test as the menu button, but a release
		// inside the square restarts the round.
		restart = new Sprite(refresh_bt_X, refresh_bt_Y, def.size_buttons, def.size_buttons, this.resetTextureRegion)
		{
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) 
			{
            	if (pSceneTouchEvent.isActionDown())
				{
					restart.setScale(1.1f);
				}
				else if (pSceneTouchEvent.isActionUp() || pSceneTouchEvent.getX()<refresh_bt_X
					|| pSceneTouchEvent.getX()>refresh_bt_X+180 || pSceneTouchEvent.getY()>refresh_bt_Y+180 || pSceneTouchEvent.getY()<refresh_bt_Y)
				{
					restart.setScale(1f);
					
					if(pSceneTouchEvent.getX()>refresh_bt_X && pSceneTouchEvent.getX()<refresh_bt_X+180
							&& pSceneTouchEvent.getY()<refresh_bt_Y+180 && pSceneTouchEvent.getY()>refresh_bt_Y)
					{
						// Qualified call to the activity's reset() rather than any method of the
						// sprite.
						GameScene.this.reset();
					}
				}
				else
				{
					return false;
				}
				return true;
            }			
		};
			
		
		
			// attaches:
			scene.attachChild(mMenu,2);
			// Only registered touch areas receive onAreaTouched calls.
			scene.registerTouchArea(mMenu);
			
			scene.attachChild(restart,2);
			scene.registerTouchArea(restart);
			
			// ScoresText was created with room for 17 characters; "Score: " takes 7 of them, which
			// leaves 10 for the number.
			scene.attachChild(ScoresText ,2);
			
			// Registered after the two buttons.
			scene.registerTouchArea(info);
			
			//this is the red top:
		final Sprite top = new Sprite(0, 0, def.width_top, def.height_top, this.mTOP_TextureRegion);
		// A decorative strip at the top-left, sized by def.
		scene.attachChild(top,1);
		
			// The balls are added last, after the walls, jars and barriers have been created.
			addBalls();//adding balls
		
		
		// Returned to the base activity, which makes this the running scene.
		return scene;
	}
	/**
	 * Rebuilds the round. Each ball's body is destroyed before its sprite is detached, so no body
	 * is left in the world without a sprite. The lists are cleared before addBalls refills them,
	 * keeping exactly 8 per colour for the index loops.
	 */
	private void reset(){
		// Assumes each list still holds 8 balls, which addBalls guarantees for every round.
		for (int i=0; i < 8; i++){
		mPhysicsWorld.destroyBody(ball_red.get(i).getBody());
		scene.detachChild(ball_red.get(i));
		mPhysicsWorld.destroyBody(ball_green.get(i).getBody());
		scene.detachChild(ball_green.get(i));
		mPhysicsWorld.destroyBody(ball_blue.get(i).getBody());
		scene.detachChild(ball_blue.get(i));
		}
		
		ball_red.clear();
		ball_green.clear();
		ball_blue.clear();
		
		addBalls();
		// Shows the zero score at once rather than waiting for the next frame.
		ScoresText.setText("Score: 0");
		Scores = 0;
		
		red = false;//are in jar?
		green = false;
		blue = false;
		
		// Re-arming these flags lets the lids and the win screen happen again in the new round.
		getRedBlock = true;//are barrels drawed?
		getGreenBlock = true;
		getBlueBlock = true;
		
		gameWin = true;
		touch_refresh = false;
		
		// Restarts music that gameWinner paused, but only when the music setting is on.
		if(settings.getMusicMode() && !myMusic.isPlaying()){
			myMusic.play();
		}
		// A lid exists only for a jar that was closed during the last round; removing it reopens
		// the jar.
		if(r_block != null){
			removeBlock(r_block,r_body);
			r_block = null;
		}
		if(g_block != null){
			removeBlock(g_block,g_body);
			g_block = null;
		}
		if(b_block != null){
			removeBlock(b_block,b_body);
			b_block = null;
		}
		// Removes the win text if a win happened.
		if(youWin != null){
			scene.detachChild(youWin);
			youWin = null;
		}
	}
	
	//checks whether the condition to complete the point received
	private void isInJarToClose(){
		// For each colour, the loop sets the flag true while balls are inside their own jar's box
		// and falls back to false at the first ball that is outside. The box test is strict on
		// every side. For example, if x_red_jar were 100 with Xmin 20 and Xmax 150, x 130 would
		// count as inside, while x 120 or 250 would not.
		for(int i=0; i<8 ;i++){
			if(ball_green.get(i).getY() > def.y_green_jar + def.Ymin && ball_green.get(i).getY() < def.y_green_jar + def.Ymax &&
					ball_green.get(i).getX() > def.x_green_jar + def.Xmin && ball_green.get(i).getX() < def.x_green_jar + def.Xmax){
				green = true;
			}
			else{
				green = false;
				break;
			}
		}
		for(int i=0; i<8 ;i++){
			if(ball_blue.get(i).getY() > def.y_blue_jar + def.Ymin &&   ball_blue.get(i).getY() < def.y_blue_jar + def.Ymax &&
					ball_blue.get(i).getX() > def.x_blue_jar + def.Xmin && ball_blue.get(i).getX() < def.x_blue_jar + def.Xmax){
				blue = true;
			}	
			else{
				blue = false;
				break;
			}
		}
		
		for(int i=0; i<8 ;i++){
			if(ball_red.get(i).getY() > def.y_red_jar + def.Ymin && ball_red.get(i).getY() < def.y_red_jar + def.Ymax &&
					ball_red.get(i).getX() > def.x_red_jar + def.Xmin && ball_red.get(i).getX() < def.x_red_jar + def.Xmax){
				red = true;
			}	
			else{
				red = false;
				break;
			}
		}
		
		// Each lid is added only on the first frame its jar is full; the flag keeps later frames
		// from adding duplicates.
		if(red && getRedBlock){
			drawRedBlock();
			getRedBlock = false;
		}
		if(green && getGreenBlock){
			drawGreenBlock();
			getGreenBlock = false;
		}
		if(blue && getBlueBlock){
			drawBlueBlock();
			getBlueBlock = false;
		}
		// The win needs all three jars full on the same frame.
		if(red&&green&&blue&&gameWin){
			gameWinner();
			gameWin = false;
			
		}
	}
	
	/**
	 * Closes the red jar with a transparent static rectangle placed by the same def offsets as the
	 * other lids, and keeps its shape and body so reset() can remove them.
	 */
	private void drawRedBlock(){
        r_block = new Rectangle( def.x_red_jar + def.Xblock, def.y_red_jar + def.Yblock, def.Wblock, def.Hblock);
		r_block.setAlpha(0);
        
    	final FixtureDef wallFixtureDef = PhysicsFactory.createFixtureDef(0, 0.5f, 0.5f);
    	// Uses the same fixture values as the walls.
    	r_body = PhysicsFactory.createBoxBody(mPhysicsWorld, r_block, BodyDef.BodyType.StaticBody, wallFixtureDef);
    	
        scene.attachChild(r_block);
	}
	/**
	 * Same as drawRedBlock, but for the green jar, with the shape and body stored in g_block and
	 * g_body.
	 */
	private void drawGreenBlock(){
        g_block = new Rectangle( def.x_green_jar + def.Xblock, def.y_green_jar + def.Yblock, def.Wblock, def.Hblock);
		g_block.setAlpha(0);
        
    	final FixtureDef wallFixtureDef = PhysicsFactory.createFixtureDef(0, 0.5f, 0.5f);
    	g_body = PhysicsFactory.createBoxBody(mPhysicsWorld, g_block, BodyDef.BodyType.StaticBody, wallFixtureDef);

        scene.attachChild(g_block);
	}
	/**
	 * Same as drawRedBlock, but for the blue jar, with the shape and body stored in b_block and
	 * b_body.
	 */
	private void drawBlueBlock(){
        b_block = new Rectangle( def.x_blue_jar + def.Xblock, def.y_blue_jar + def.Yblock, def.Wblock, def.Hblock);
		b_block.setAlpha(0);
        
    	final FixtureDef wallFixtureDef = PhysicsFactory.createFixtureDef(0, 0.5f, 0.5f);
    	b_body = PhysicsFactory.createBoxBody(mPhysicsWorld, b_block, BodyDef.BodyType.StaticBody, wallFixtureDef);

        
		scene.attachChild(b_block);
	}
	
	/**
	 * Called once per round by isInJarToClose when all three jars are full.
	 */
	private void gameWinner(){
		myMusic.pause();
		youWin = new Text(10 , 90, this.mFontWin, "You are\nWINNER !!!", HorizontalAlign.CENTER);
		// Centres the text horizontally and places its bottom edge on the screen's middle line.
		youWin.setPosition(CAMERA_WIDTH/2 - youWin.getWidth()/2, CAMERA_HEIGHT/2 - youWin.getHeight());
		// Grows the text from scale 0 to full size over 3 seconds.
		youWin.registerEntityModifier(new ScaleModifier(3,0,1));
		scene.attachChild(youWin);
		if(settings.getMusicMode())
		mWinSound.play();
		// From now on, the next tap on the scene restarts the round.
		touch_refresh = true;
		// Hands the final score to the settings object.
		settings.setScore(Scores);
	}

	/**
	 * Unregisters the lid's physics connector, destroys its body and detaches its shape.
	 */
	private void removeBlock(Shape block, Body body){
		final PhysicsConnector physicsConnector = mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(block);
		 mPhysicsWorld.unregisterPhysicsConnector(physicsConnector);
		 mPhysicsWorld.destroyBody(body);
		scene.detachChild(block);
		// Requests a garbage collection after the removal.
		System.gc();
	}
	
	
	
	
	/**
	 * Strict difficulty: every ball found in any jar box is frozen against taps and scored once,
	 * getting 100 points for its own jar and 20 for another. A ball outside all boxes is made
	 * movable again.
	 */
	private void isInJar(){
		
		for(int i=0; i<8; i++){		
			//points:
			if(ball_green.get(i).getY() > def.y_green_jar + def.Ymin && ball_green.get(i).getY() < def.y_green_jar + def.Ymax &&
					ball_green.get(i).getX() > def.x_green_jar + def.Xmin && ball_green.get(i).getX() < def.x_green_jar + def.Xmax){
				// Freezing the ball means jumpBalls skips it.
				ball_green.get(i).setUpdate(false);	
				// Points are added only while IsScore() reports true, and noScore() follows at
				// once, so a ball resting in a jar does not add points on every frame.
				if(ball_green.get(i).IsScore() == true)
					Scores += MAX_SCORES;
				ball_green.get(i).noScore();
			}
			else if(ball_green.get(i).getY() > def.y_red_jar + def.Ymin && ball_green.get(i).getY() < def.y_red_jar + def.Ymax &&
					ball_green.get(i).getX() > def.x_red_jar + def.Xmin && ball_green.get(i).getX() < def.x_red_jar + def.Xmax
									|| ball_green.get(i).getY() > def.y_blue_jar + def.Ymin && ball_green.get(i).getY() < def.y_blue_jar + def.Ymax &&
					ball_green.get(i).getX() > def.x_blue_jar + def.Xmin && ball_green.get(i).getX() < def.x_blue_jar + def.Xmax){
				// Reached when the green ball is in the red jar's box or the blue jar's box,
				// because && binds tighter than || in the condition.
				ball_green.get(i).setUpdate(false);	
				if(ball_green.get(i).IsScore() == true)
					Scores += MIN_SCORES;
				ball_green.get(i).noScore();
			}	
			else{
				// A ball that has left every box can be pushed by taps again.
				if(ball_green.get(i).isUpdate() == false)
					ball_green.get(i).setUpdate(true);
			}
			
			// Blue uses the same three-way test as green, with its own jar first.
			if(ball_blue.get(i).getY() > def.y_blue_jar + def.Ymin &&   ball_blue.get(i).getY() < def.y_blue_jar + def.Ymax &&
					ball_blue.get(i).getX() > def.x_blue_jar + def.Xmin && ball_blue.get(i).getX() < def.x_blue_jar + def.Xmax){
				ball_blue.get(i).setUpdate(false);	
				if(ball_blue.get(i).IsScore() == true)
					Scores += MAX_SCORES;
				ball_blue.get(i).noScore();
			}
			else if(ball_blue.get(i).getY() > def.y_green_jar + def.Ymin && ball_blue.get(i).getY() < def.y_green_jar + def.Ymax &&
					ball_blue.get(i).getX() > def.x_green_jar + def.Xmin && ball_blue.get(i).getX() < def.x_green_jar + def.Xmax
									|| ball_blue.get(i).getY() > def.y_red_jar + def.Ymin && ball_blue.get(i).getY() < def.y_red_jar + def.Ymax &&
					ball_blue.get(i).getX() > def.x_red_jar + def.Xmin && ball_blue.get(i).getX() < def.x_red_jar + def.Xmax){
				ball_blue.get(i).setUpdate(false);	
				if(ball_blue.get(i).IsScore() == true)
					Scores += MIN_SCORES;
				ball_blue.get(i).noScore();
			}		
			else{
				if(ball_blue.get(i).isUpdate() == false)
					ball_blue.get(i).setUpdate(true);
			}
			
			// Red uses the same three-way test, with the green and blue jars as its wrong jars.
			if(ball_red.get(i).getY() > def.y_red_jar + def.Ymin && ball_red.get(i).getY() < def.y_red_jar + def.Ymax &&
					ball_red.get(i).getX() > def.x_red_jar + def.Xmin && ball_red.get(i).getX() < def.x_red_jar + def.Xmax){
				ball_red.get(i).setUpdate(false);	
				if(ball_red.get(i).IsScore() == true)
					Scores += MAX_SCORES;
				ball_red.get(i).noScore();
			}
			else if(ball_red.get(i).getY() > def.y_green_jar + def.Ymin && ball_red.get(i).getY() < def.y_green_jar + def.Ymax &&
					ball_red.get(i).getX() > def.x_green_jar + def.Xmin && ball_red.get(i).getX() < def.x_green_jar + def.Xmax
									|| ball_red.get(i).getY() > def.y_blue_jar + def.Ymin && ball_red.get(i).getY() < def.y_blue_jar + def.Ymax &&
					ball_red.get(i).getX() > def.x_blue_jar + def.Xmin && ball_red.get(i).getX() < def.x_blue_jar + def.Xmax){
				ball_red.get(i).setUpdate(false);	
				if(ball_red.get(i).IsScore() == true)
					Scores += MIN_SCORES;
				ball_red.get(i).noScore();
			}		
			else{
				if(ball_red.get(i).isUpdate() == false)
					ball_red.get(i).setUpdate(true);
			}
		}
		
		//showing the points on the screen
		ScoresText .setText("Score: " + this.Scores);
	}
	
	//same as above, but balls in a wrong jar can still be moved
private void isInJarLow(){
		
		// Easy difficulty: the scoring is the same as in isInJar, but a ball in a wrong jar keeps
		// its movable state, so a tap can still throw it out.
		for(int i=0; i<8; i++){		
			//points:
			if(ball_green.get(i).getY() > def.y_green_jar + def.Ymin && ball_green.get(i).getY() < def.y_green_jar + def.Ymax &&
					ball_green.get(i).getX() > def.x_green_jar + def.Xmin && ball_green.get(i).getX() < def.x_green_jar + def.Xmax){
				ball_green.get(i).setUpdate(false);	
				if(ball_green.get(i).IsScore() == true)
					Scores += MAX_SCORES;
				ball_green.get(i).noScore();
			}
			else if(ball_green.get(i).getY() > def.y_red_jar + def.Ymin && ball_green.get(i).getY() < def.y_red_jar + def.Ymax &&
					ball_green.get(i).getX() > def.x_red_jar + def.Xmin && ball_green.get(i).getX() < def.x_red_jar + def.Xmax
									|| ball_green.get(i).getY() > def.y_blue_jar + def.Ymin && ball_green.get(i).getY() < def.y_blue_jar + def.Ymax &&
					ball_green.get(i).getX() > def.x_blue_jar + def.Xmin && ball_green.get(i).getX() < def.x_blue_jar + def.Xmax){
				// Unlike isInJar, this branch does not call setUpdate(false).
				if(ball_green.get(i).IsScore() == true)
					Scores += MIN_SCORES;
				ball_green.get(i).noScore();
			}	
			else{
				if(ball_green.get(i).isUpdate() == false)
					ball_green.get(i).setUpdate(true);
			}
			
			if(ball_blue.get(i).getY() > def.y_blue_jar + def.Ymin &&   ball_blue.get(i).getY() < def.y_blue_jar + def.Ymax &&
					ball_blue.get(i).getX() > def.x_blue_jar + def.Xmin && ball_blue.get(i).getX() < def.x_blue_jar + def.Xmax){
				ball_blue.get(i).setUpdate(false);	
				if(ball_blue.get(i).IsScore() == true)
					Scores += MAX_SCORES;
				ball_blue.get(i).noScore();
			}
			else if(ball_blue.get(i).getY() > def.y_green_jar + def.Ymin && ball_blue.get(i).getY() < def.y_green_jar + def.Ymax &&
					ball_blue.get(i).getX() > def.x_green_jar + def.Xmin && ball_blue.get(i).getX() < def.x_green_jar + def.Xmax
									|| ball_blue.get(i).getY() > def.y_red_jar + def.Ymin && ball_blue.get(i).getY() < def.y_red_jar + def.Ymax &&
					ball_blue.get(i).getX() > def.x_red_jar + def.Xmin && ball_blue.get(i).getX() < def.x_red_jar + def.Xmax){
				if(ball_blue.get(i).IsScore() == true)
					Scores += MIN_SCORES;
				ball_blue.get(i).noScore();
			}		
			else{
				if(ball_blue.get(i).isUpdate() == false)
					ball_blue.get(i).setUpdate(true);
			}
			
			if(ball_red.get(i).getY() > def.y_red_jar + def.Ymin && ball_red.get(i).getY() < def.y_red_jar + def.Ymax &&
					ball_red.get(i).getX() > def.x_red_jar + def.Xmin && ball_red.get(i).getX() < def.x_red_jar + def.Xmax){
				ball_red.get(i).setUpdate(false);	
				if(ball_red.get(i).IsScore() == true)
					Scores += MAX_SCORES;
				ball_red.get(i).noScore();
			}
			else if(ball_red.get(i).getY() > def.y_green_jar + def.Ymin && ball_red.get(i).getY() < def.y_green_jar + def.Ymax &&
					ball_red.get(i).getX() > def.x_green_jar + def.Xmin && ball_red.get(i).getX() < def.x_green_jar + def.Xmax
									|| ball_red.get(i).getY() > def.y_blue_jar + def.Ymin && ball_red.get(i).getY() < def.y_blue_jar + def.Ymax &&
					ball_red.get(i).getX() > def.x_blue_jar + def.Xmin && ball_red.get(i).getX() < def.x_blue_jar + def.Xmax){
				if(ball_red.get(i).IsScore() == true)
					Scores += MIN_SCORES;
				ball_red.get(i).noScore();
			}		
			else{
				if(ball_red.get(i).isUpdate() == false)
					ball_red.get(i).setUpdate(true);
			}
		}
		// Updated every frame, even when the score has not changed.
		ScoresText .setText("Score: " + this.Scores);
	}

	//adding balls to demanded quantity
	private void addBalls(){
		// Creates 8 balls of each colour at the same spawn point from def, each with the fixture
		// for its colour.
		for(int i=0; i<8; i++){
			ball_red.add(new BallSprite(def.x_ball, def.y_ball, def.size_balls, def.size_balls, r_ball_TextureRegion, rFIXTURE_DEF));
			ball_green.add(new BallSprite(def.x_ball, def.y_ball, def.size_balls, def.size_balls, g_ball_TextureRegion, gFIXTURE_DEF));
			ball_blue.add(new BallSprite(def.x_ball, def.y_ball, def.size_balls, def.size_balls, b_ball_TextureRegion, bFIXTURE_DEF));
		}
	}
	//checks the movement of balls
	@Override
	public void onAccelerometerChanged(final AccelerometerData pAccelerometerData) {
		// The raw sensor axes are used directly as physics gravity, so tilting the device tips the
		// balls.
		this.mGravityX = pAccelerometerData.getX();
		this.mGravityY = pAccelerometerData.getY();
		
		// The vector comes from the pool and is returned right after use, so no new object is
		// allocated on each sensor event.
		final Vector2 gravity = Vector2Pool.obtain(this.mGravityX, this.mGravityY);
		this.mPhysicsWorld.setGravity(gravity);
		Vector2Pool.recycle(gravity);
	}
	//resume & pause
	@Override
	public void onResumeGame() {
	super.onResumeGame();
	// Sensor input resumes with the game and stops in onPauseGame.
	this.enableAccelerometerSensor(this);
		
	
	// Resumes music only when the music setting is on.
	if(settings.getMusicMode()){
	myMusic.play();		
	}
	
	}
	
	@Override
	public void onPauseGame() {
  super.onPauseGame();		
	// Without this, tilt would keep changing gravity while the game is in the background.
	this.disableAccelerometerSensor();
	
	if(myMusic.isPlaying()){
		myMusic.pause();		
		}
	
	}
	
	//ball control function
	@Override
	public boolean onSceneTouchEvent(final Scene pScene, final TouchEvent pSceneTouchEvent) 
	{
		// Reacts only to presses, and only once the physics world exists; moves and releases fall
		// through as unhandled.
		if(this.mPhysicsWorld != null&&pSceneTouchEvent.isActionDown()) 
		{
			// After a win, a tap starts a new round instead of moving the balls.
			if(!touch_refresh)
			{	
			jumpBalls();
			}
			else
			{
			reset();
			}
			return true;
		}
		return false;
	}
	
	//set the direction of movement of the balls :
	private void jumpBalls() {
		
		// Sets each movable ball's velocity opposite to the current gravity, scaled by its
		// colour's speed, and replaces whatever velocity it had. For example, with mGravityX at 2
		// and speedX_red at 3, a red ball gets x velocity -6. Balls frozen by the scoring methods
		// are skipped.
		for(int i=0; i<8; i++){
		if(ball_red.get(i).isUpdate()){
		final Body rBody = ball_red.get(i).getBody();
		// The negative factors point the push against the tilt, so the balls rise away from where
		// gravity pulls them.
		final Vector2 rvelocity = Vector2Pool.obtain(this.mGravityX * -def.speedX_red, this.mGravityY * -def.speedY_red);
		rBody.setLinearVelocity(rvelocity);
		Vector2Pool.recycle(rvelocity);
		}
		if(ball_green.get(i).isUpdate()){
		final Body gBody = ball_green.get(i).getBody();
		final Vector2 gvelocity = Vector2Pool.obtain(this.mGravityX * -def.speedX_green, this.mGravityY * -def.speedY_green);
		gBody.setLinearVelocity(gvelocity);
		Vector2Pool.recycle(gvelocity);
		}
		if(ball_blue.get(i).isUpdate()){
		final Body bBody = ball_blue.get(i).getBody();
		final Vector2 bvelocity = Vector2Pool.obtain(this.mGravityX * -def.speedX_blue, this.mGravityY * -def.speedY_blue);
		bBody.setLinearVelocity(bvelocity);
		Vector2Pool.recycle(bvelocity);		
		}
		}
	}
	
	//drawing the jars
	private void addJars()
	{

		
    	// The jar positions set here are the same ones the scoring boxes, barriers and lids
    	// measure from.
    	rJar = new Sprite( def.x_red_jar, def.y_red_jar, def.size_jars, def.size_jars, this.r_jar_TextureRegion);
    	gJar = new Sprite( def.x_green_jar, def.y_green_jar, def.size_jars, def.size_jars, this.g_jar_TextureRegion);
    	bJar = new Sprite( def.x_blue_jar, def.y_blue_jar, def.size_jars, def.size_jars, this.b_jar_TextureRegion);
    	
    	scene.attachChild(rJar,2);
    	scene.attachChild(gJar,2);
    	scene.attachChild(bJar,2);
	}
	
	//barrels drawing near the blue jar
	private void addBarriersBlue()
	{
		// Five transparent static rectangles placed around the blue jar with the offsets shared by
		// all three jars.
		final Shape bar3 = new Rectangle(def.x_blue_jar + def.Xbar3, def.y_blue_jar + def.Ybar3, def.Wbar3, def.Hbar3);
		// Rotations are in degrees and are set before the shape is passed to createBoxBody.
		bar3.setRotation(132);
		final Shape bar4 = new Rectangle(def.x_blue_jar + def.Xbar4, def.y_blue_jar + def.Ybar4, def.Wbar4, def.Hbar4);
		bar4.setRotation(50);
		final Shape bar5 = new Rectangle(def.x_blue_jar + def.Xbar5, def.y_blue_jar + def.Ybar5, def.Wbar5, def.Hbar5);
		final Shape bar6 = new Rectangle(def.x_blue_jar + def.Xbar6, def.y_blue_jar + def.Ybar6, def.Wbar6, def.Hbar6);
		final Shape bar7 = new Rectangle(def.x_blue_jar + def.Xbar7, def.y_blue_jar + def.Ybar7, def.Wbar7, def.Hbar7);
        
		// The barriers take part only in physics and are never seen.
		bar3.setAlpha(0);
		bar4.setAlpha(0);
		bar5.setAlpha(0);
		bar6.setAlpha(0);
		bar7.setAlpha(0);
		
    	// Uses the same fixture values as the outer walls.
    	final FixtureDef wallFixtureDef = PhysicsFactory.createFixtureDef(0, 0.5f, 0.5f);
    	PhysicsFactory.createBoxBody(mPhysicsWorld, bar3, BodyDef.BodyType.StaticBody, wallFixtureDef);
    	PhysicsFactory.createBoxBody(mPhysicsWorld, bar4, BodyDef.BodyType.StaticBody, wallFixtureDef);
    	PhysicsFactory.createBoxBody(mPhysicsWorld, bar5, BodyDef.BodyType.StaticBody, wallFixtureDef);
    	PhysicsFactory.createBoxBody(mPhysicsWorld, bar6, BodyDef.BodyType.StaticBody, wallFixtureDef);
    	PhysicsFactory.createBoxBody(mPhysicsWorld, bar7, BodyDef.BodyType.StaticBody, wallFixtureDef);
		
    	scene.attachChild(bar3);
    	scene.attachChild(bar4);
    	scene.attachChild(bar5);
    	scene.attachChild(bar6);
    	scene.attachChild(bar7);
	}

	//barrels drawing near the green jar 
private void addBarriersGreen()
{
		// Same barrier layout as addBarriersBlue, measured from the green jar.
		final Shape bar3 = new Rectangle(def.x_green_jar + def.Xbar3, def.y_green_jar + def.Ybar3, def.Wbar3, def.Hbar3);
		bar3.setRotation(132);
		final Shape bar4 = new Rectangle(def.x_green_jar + def.Xbar4, def.y_green_jar + def.Ybar4, def.Wbar4, def.Hbar4);
		bar4.setRotation(50);
		final Shape bar5 = new Rectangle(def.x_green_jar + def.Xbar5, def.y_green_jar + def.Ybar5, def.Wbar5, def.Hbar5);
		final Shape bar6 = new Rectangle(def.x_green_jar + def.Xbar6, def.y_green_jar + def.Ybar6, def.Wbar6, def.Hbar6);
		final Shape bar7 = new Rectangle(def.x_green_jar + def.Xbar7, def.y_green_jar + def.Ybar7, def.Wbar7, def.Hbar7);

		bar3.setAlpha(0);
		bar4.setAlpha(0);
		bar5.setAlpha(0);
		bar6.setAlpha(0);
		bar7.setAlpha(0);
		
    	final FixtureDef wallFixtureDef = PhysicsFactory.createFixtureDef(0, 0.5f, 0.5f);
    	PhysicsFactory.createBoxBody(mPhysicsWorld, bar3, BodyDef.BodyType.StaticBody, wallFixtureDef);
    	PhysicsFactory.createBoxBody(mPhysicsWorld, bar4, BodyDef.BodyType.StaticBody, wallFixtureDef);
    	PhysicsFactory.createBoxBody(mPhysicsWorld, bar5, BodyDef.BodyType.StaticBody, wallFixtureDef);
    	PhysicsFactory.createBoxBody(mPhysicsWorld, bar6, BodyDef.BodyType.StaticBody, wallFixtureDef);
    	PhysicsFactory.createBoxBody(mPhysicsWorld, bar7, BodyDef.BodyType.StaticBody, wallFixtureDef);
		
    	scene.attachChild(bar3);
    	scene.attachChild(bar4);
    	scene.attachChild(bar5);
    	scene.attachChild(bar6);
    	scene.attachChild(bar7);
}

//barrels drawing near the red jar
private void addBarriersRed()
{
		// Same barrier layout as addBarriersBlue, measured from the red jar.
		final Shape bar3 = new Rectangle(def.x_red_jar + def.Xbar3, def.y_red_jar + def.Ybar3, def.Wbar3, def.Hbar3);
		bar3.setRotation(132);
		final Shape bar4 = new Rectangle(def.x_red_jar + def.Xbar4, def.y_red_jar + def.Ybar4, def.Wbar4, def.Hbar4);
		bar4.setRotation(50);
		final Shape bar5 = new Rectangle(def.x_red_jar + def.Xbar5, def.y_red_jar + def.Ybar5, def.Wbar5, def.Hbar5);
		final Shape bar6 = new Rectangle(def.x_red_jar + def.Xbar6, def.y_red_jar + def.Ybar6, def.Wbar6, def.Hbar6);
		final Shape bar7 = new Rectangle(def.x_red_jar + def.Xbar7, def.y_red_jar + def.Ybar7, def.Wbar7, def.Hbar7);

		bar3.setAlpha(0);
		bar4.setAlpha(0);
		bar5.setAlpha(0);
		bar6.setAlpha(0);
		bar7.setAlpha(0);
		
    	final FixtureDef wallFixtureDef = PhysicsFactory.createFixtureDef(0, 0.5f, 0.5f);
    	PhysicsFactory.createBoxBody(mPhysicsWorld, bar3, BodyDef.BodyType.StaticBody, wallFixtureDef);
    	PhysicsFactory.createBoxBody(mPhysicsWorld, bar4, BodyDef.BodyType.StaticBody, wallFixtureDef);
    	PhysicsFactory.createBoxBody(mPhysicsWorld, bar5, BodyDef.BodyType.StaticBody, wallFixtureDef);
    	PhysicsFactory.createBoxBody(mPhysicsWorld, bar6, BodyDef.BodyType.StaticBody, wallFixtureDef);
    	PhysicsFactory.createBoxBody(mPhysicsWorld, bar7, BodyDef.BodyType.StaticBody, wallFixtureDef);
		
    	scene.attachChild(bar3);
    	scene.attachChild(bar4);
    	scene.attachChild(bar5);
    	scene.attachChild(bar6);
    	scene.attachChild(bar7);
	}

	/**
	 * Nothing is needed here, since onLoadScene does all the setup.
	 */
	@Override
	public void onLoadComplete() {
		
	}
	
	@Override
	public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
		// The menu key opens the settings but does not call onPauseGame, unlike the on-screen menu
		// button.
		if(pKeyCode == KeyEvent.KEYCODE_MENU && pEvent.getAction() == KeyEvent.ACTION_DOWN)
		{
			startActivity(new Intent(getApplicationContext(), SettingsActivity.class));
		}
		// Pauses the music if the home key is delivered here.
		if(pKeyCode == KeyEvent.KEYCODE_HOME)
		{
			if(myMusic.isPlaying())
				myMusic.pause();
		}
		// Every key is still passed on to the base activity.
		return super.onKeyDown(pKeyCode, pEvent);
	}
	@Override
	public void onDestroy() {
		// Destroys the banner view before the activity is torn down.
		adView.destroy();
		super.onDestroy();
	}
}
