package com.valronor.pixelweaponmerge;

/**
 * Resource ids, hand-kept: build/aar.groovy pins aapt to them through res/values/public.xml.
 */
public final class R {
    private R() {}

    /**
     * Generated animation resource IDs; values change whenever resources are rebuilt, so refer to them
     * only through these names.
     */
    public static final class anim {
        /**
         * Private constructor so the holder is never instantiated; it exists only for its constants.
         */
        private anim() {}
        /**
         * 2130771980 is 0x7F01000C: high byte 0x7F marks the app's own package, the next byte is this
         * build's anim type slot.
         */
        public static final int animator_full_screen_in = 2130771980;
        public static final int animator_full_screen_out = 2130771981;
    }

    /**
     * Generated array resource ID holder; the constant is inlined into callers at compile time.
     */
    public static final class array {
        private array() {}
        /**
         * Renaming the array resource renames this constant, and every caller must follow.
         */
        public static final int special = 2130903042;
    }

    /**
     * Generated drawable IDs. All values share the 0x7F08 prefix, e.g. bg_splash 2131230942 is
     * 0x7F0800DE, so only the low 16 bits vary.
     */
    public static final class drawable {
        /**
         * Private constructor so the holder is never instantiated.
         */
        private drawable() {}
        /**
         * These are static final ints, so javac copies the value into each caller; code compiled
         * against an older copy keeps the old number until rebuilt.
         */
        public static final int bg_splash = 2131230942;
        /**
         * ic_animation_0 to ic_animation_6 run 2131230973 to 2131230979, one apart, so frame i is
         * ic_animation_0 + i here; that holds only while no drawable name sorts between them.
         */
        public static final int ic_animation_0 = 2131230973;
        public static final int ic_animation_1 = 2131230974;
        public static final int ic_animation_2 = 2131230975;
        public static final int ic_animation_3 = 2131230976;
        public static final int ic_animation_4 = 2131230977;
        public static final int ic_animation_5 = 2131230978;
        public static final int ic_animation_6 = 2131230979;
        public static final int ic_launcher_background = 2131230980;
        public static final int icon_activated_ok = 2131230981;
        public static final int icon_activated_title = 2131230982;
        public static final int icon_activation_btn = 2131230983;
        public static final int icon_add_top_bar = 2131230984;
        public static final int icon_avatar_bg = 2131230985;
        /**
         * Entries follow name order, not numeric order: after icon_building_1 (2131230986) come _10,
         * _100 to _109, then _11, so base + N never yields icon_building_N.
         */
        public static final int icon_building_1 = 2131230986;
        /**
         * icon_building_10 is 2131230987, one above icon_building_1, because "10" sorts right after
         * "1".
         */
        public static final int icon_building_10 = 2131230987;
        /**
         * icon_building_100 lands third, at 2131230988, ahead of icon_building_2.
         */
        public static final int icon_building_100 = 2131230988;
        public static final int icon_building_101 = 2131230989;
        public static final int icon_building_102 = 2131230990;
        public static final int icon_building_103 = 2131230991;
        public static final int icon_building_104 = 2131230992;
        public static final int icon_building_105 = 2131230993;
        public static final int icon_building_106 = 2131230994;
        public static final int icon_building_107 = 2131230995;
        public static final int icon_building_108 = 2131230996;
        public static final int icon_building_109 = 2131230997;
        public static final int icon_building_11 = 2131230998;
        public static final int icon_building_110 = 2131230999;
        public static final int icon_building_111 = 2131231000;
        public static final int icon_building_112 = 2131231001;
        public static final int icon_building_113 = 2131231002;
        public static final int icon_building_114 = 2131231003;
        public static final int icon_building_115 = 2131231004;
        public static final int icon_building_116 = 2131231005;
        public static final int icon_building_117 = 2131231006;
        public static final int icon_building_118 = 2131231007;
        public static final int icon_building_119 = 2131231008;
        public static final int icon_building_12 = 2131231009;
        public static final int icon_building_120 = 2131231010;
        public static final int icon_building_121 = 2131231011;
        public static final int icon_building_122 = 2131231012;
        public static final int icon_building_123 = 2131231013;
        public static final int icon_building_124 = 2131231014;
        public static final int icon_building_125 = 2131231015;
        public static final int icon_building_126 = 2131231016;
        public static final int icon_building_127 = 2131231017;
        public static final int icon_building_128 = 2131231018;
        public static final int icon_building_129 = 2131231019;
        public static final int icon_building_13 = 2131231020;
        public static final int icon_building_130 = 2131231021;
        public static final int icon_building_131 = 2131231022;
        public static final int icon_building_132 = 2131231023;
        public static final int icon_building_133 = 2131231024;
        public static final int icon_building_134 = 2131231025;
        public static final int icon_building_135 = 2131231026;
        public static final int icon_building_136 = 2131231027;
        public static final int icon_building_137 = 2131231028;
        public static final int icon_building_138 = 2131231029;
        public static final int icon_building_139 = 2131231030;
        public static final int icon_building_14 = 2131231031;
        public static final int icon_building_140 = 2131231032;
        public static final int icon_building_141 = 2131231033;
        public static final int icon_building_142 = 2131231034;
        public static final int icon_building_143 = 2131231035;
        public static final int icon_building_144 = 2131231036;
        public static final int icon_building_145 = 2131231037;
        public static final int icon_building_146 = 2131231038;
        public static final int icon_building_147 = 2131231039;
        public static final int icon_building_148 = 2131231040;
        public static final int icon_building_149 = 2131231041;
        public static final int icon_building_15 = 2131231042;
        public static final int icon_building_150 = 2131231043;
        public static final int icon_building_151 = 2131231044;
        public static final int icon_building_152 = 2131231045;
        public static final int icon_building_153 = 2131231046;
        public static final int icon_building_154 = 2131231047;
        public static final int icon_building_155 = 2131231048;
        public static final int icon_building_156 = 2131231049;
        public static final int icon_building_157 = 2131231050;
        public static final int icon_building_158 = 2131231051;
        public static final int icon_building_159 = 2131231052;
        public static final int icon_building_16 = 2131231053;
        public static final int icon_building_160 = 2131231054;
        public static final int icon_building_161 = 2131231055;
        public static final int icon_building_162 = 2131231056;
        public static final int icon_building_163 = 2131231057;
        public static final int icon_building_164 = 2131231058;
        public static final int icon_building_165 = 2131231059;
        public static final int icon_building_166 = 2131231060;
        public static final int icon_building_167 = 2131231061;
        public static final int icon_building_168 = 2131231062;
        public static final int icon_building_169 = 2131231063;
        public static final int icon_building_17 = 2131231064;
        public static final int icon_building_170 = 2131231065;
        public static final int icon_building_171 = 2131231066;
        public static final int icon_building_172 = 2131231067;
        public static final int icon_building_173 = 2131231068;
        public static final int icon_building_174 = 2131231069;
        public static final int icon_building_175 = 2131231070;
        public static final int icon_building_176 = 2131231071;
        public static final int icon_building_177 = 2131231072;
        public static final int icon_building_178 = 2131231073;
        public static final int icon_building_179 = 2131231074;
        public static final int icon_building_18 = 2131231075;
        public static final int icon_building_180 = 2131231076;
        public static final int icon_building_181 = 2131231077;
        public static final int icon_building_182 = 2131231078;
        public static final int icon_building_183 = 2131231079;
        public static final int icon_building_184 = 2131231080;
        public static final int icon_building_185 = 2131231081;
        public static final int icon_building_186 = 2131231082;
        public static final int icon_building_187 = 2131231083;
        public static final int icon_building_188 = 2131231084;
        public static final int icon_building_189 = 2131231085;
        public static final int icon_building_19 = 2131231086;
        public static final int icon_building_190 = 2131231087;
        public static final int icon_building_191 = 2131231088;
        public static final int icon_building_192 = 2131231089;
        public static final int icon_building_193 = 2131231090;
        public static final int icon_building_194 = 2131231091;
        public static final int icon_building_195 = 2131231092;
        public static final int icon_building_196 = 2131231093;
        public static final int icon_building_197 = 2131231094;
        public static final int icon_building_198 = 2131231095;
        public static final int icon_building_199 = 2131231096;
        /**
         * icon_building_2 is 2131231097, 111 above icon_building_1, because _1, _10 to _19, _100 to
         * _199 and _20? no, _1 through _199 all sort before "2" except _2 itself; map N through a
         * table or a name lookup, not arithmetic.
         */
        public static final int icon_building_2 = 2131231097;
        public static final int icon_building_20 = 2131231098;
        public static final int icon_building_200 = 2131231099;
        public static final int icon_building_201 = 2131231100;
        public static final int icon_building_202 = 2131231101;
        public static final int icon_building_203 = 2131231102;
        public static final int icon_building_204 = 2131231103;
        public static final int icon_building_205 = 2131231104;
        public static final int icon_building_206 = 2131231105;
        public static final int icon_building_207 = 2131231106;
        public static final int icon_building_208 = 2131231107;
        public static final int icon_building_209 = 2131231108;
        public static final int icon_building_21 = 2131231109;
        public static final int icon_building_210 = 2131231110;
        public static final int icon_building_211 = 2131231111;
        public static final int icon_building_212 = 2131231112;
        public static final int icon_building_213 = 2131231113;
        public static final int icon_building_214 = 2131231114;
        public static final int icon_building_215 = 2131231115;
        public static final int icon_building_216 = 2131231116;
        public static final int icon_building_217 = 2131231117;
        public static final int icon_building_218 = 2131231118;
        public static final int icon_building_219 = 2131231119;
        public static final int icon_building_22 = 2131231120;
        public static final int icon_building_220 = 2131231121;
        public static final int icon_building_221 = 2131231122;
        public static final int icon_building_222 = 2131231123;
        public static final int icon_building_223 = 2131231124;
        public static final int icon_building_224 = 2131231125;
        public static final int icon_building_225 = 2131231126;
        public static final int icon_building_226 = 2131231127;
        public static final int icon_building_227 = 2131231128;
        public static final int icon_building_228 = 2131231129;
        public static final int icon_building_229 = 2131231130;
        public static final int icon_building_23 = 2131231131;
        public static final int icon_building_230 = 2131231132;
        public static final int icon_building_231 = 2131231133;
        public static final int icon_building_232 = 2131231134;
        public static final int icon_building_233 = 2131231135;
        public static final int icon_building_234 = 2131231136;
        public static final int icon_building_235 = 2131231137;
        public static final int icon_building_236 = 2131231138;
        public static final int icon_building_237 = 2131231139;
        public static final int icon_building_238 = 2131231140;
        public static final int icon_building_239 = 2131231141;
        public static final int icon_building_24 = 2131231142;
        public static final int icon_building_240 = 2131231143;
        public static final int icon_building_241 = 2131231144;
        public static final int icon_building_242 = 2131231145;
        public static final int icon_building_243 = 2131231146;
        public static final int icon_building_244 = 2131231147;
        public static final int icon_building_245 = 2131231148;
        public static final int icon_building_246 = 2131231149;
        public static final int icon_building_247 = 2131231150;
        public static final int icon_building_248 = 2131231151;
        public static final int icon_building_249 = 2131231152;
        public static final int icon_building_25 = 2131231153;
        public static final int icon_building_250 = 2131231154;
        public static final int icon_building_251 = 2131231155;
        public static final int icon_building_252 = 2131231156;
        public static final int icon_building_253 = 2131231157;
        public static final int icon_building_254 = 2131231158;
        public static final int icon_building_255 = 2131231159;
        public static final int icon_building_256 = 2131231160;
        public static final int icon_building_257 = 2131231161;
        public static final int icon_building_258 = 2131231162;
        public static final int icon_building_259 = 2131231163;
        public static final int icon_building_26 = 2131231164;
        public static final int icon_building_260 = 2131231165;
        public static final int icon_building_261 = 2131231166;
        public static final int icon_building_262 = 2131231167;
        public static final int icon_building_263 = 2131231168;
        public static final int icon_building_264 = 2131231169;
        public static final int icon_building_265 = 2131231170;
        public static final int icon_building_266 = 2131231171;
        public static final int icon_building_267 = 2131231172;
        public static final int icon_building_268 = 2131231173;
        public static final int icon_building_269 = 2131231174;
        public static final int icon_building_27 = 2131231175;
        public static final int icon_building_270 = 2131231176;
        public static final int icon_building_271 = 2131231177;
        public static final int icon_building_272 = 2131231178;
        public static final int icon_building_273 = 2131231179;
        public static final int icon_building_274 = 2131231180;
        public static final int icon_building_275 = 2131231181;
        public static final int icon_building_276 = 2131231182;
        public static final int icon_building_277 = 2131231183;
        public static final int icon_building_278 = 2131231184;
        public static final int icon_building_279 = 2131231185;
        public static final int icon_building_28 = 2131231186;
        public static final int icon_building_280 = 2131231187;
        public static final int icon_building_281 = 2131231188;
        public static final int icon_building_282 = 2131231189;
        public static final int icon_building_283 = 2131231190;
        public static final int icon_building_284 = 2131231191;
        public static final int icon_building_285 = 2131231192;
        public static final int icon_building_286 = 2131231193;
        public static final int icon_building_287 = 2131231194;
        public static final int icon_building_288 = 2131231195;
        public static final int icon_building_289 = 2131231196;
        public static final int icon_building_29 = 2131231197;
        public static final int icon_building_290 = 2131231198;
        public static final int icon_building_291 = 2131231199;
        public static final int icon_building_292 = 2131231200;
        public static final int icon_building_293 = 2131231201;
        public static final int icon_building_294 = 2131231202;
        public static final int icon_building_295 = 2131231203;
        public static final int icon_building_296 = 2131231204;
        public static final int icon_building_297 = 2131231205;
        public static final int icon_building_298 = 2131231206;
        public static final int icon_building_299 = 2131231207;
        /**
         * icon_building_3 is 2131231208, again 111 past icon_building_2; the fixed step between
         * single-digit entries only holds while 1 to 500 are all present.
         */
        public static final int icon_building_3 = 2131231208;
        public static final int icon_building_30 = 2131231209;
        public static final int icon_building_300 = 2131231210;
        public static final int icon_building_301 = 2131231211;
        public static final int icon_building_302 = 2131231212;
        public static final int icon_building_303 = 2131231213;
        public static final int icon_building_304 = 2131231214;
        public static final int icon_building_305 = 2131231215;
        public static final int icon_building_306 = 2131231216;
        public static final int icon_building_307 = 2131231217;
        public static final int icon_building_308 = 2131231218;
        public static final int icon_building_309 = 2131231219;
        public static final int icon_building_31 = 2131231220;
        public static final int icon_building_310 = 2131231221;
        public static final int icon_building_311 = 2131231222;
        public static final int icon_building_312 = 2131231223;
        public static final int icon_building_313 = 2131231224;
        public static final int icon_building_314 = 2131231225;
        public static final int icon_building_315 = 2131231226;
        public static final int icon_building_316 = 2131231227;
        public static final int icon_building_317 = 2131231228;
        public static final int icon_building_318 = 2131231229;
        public static final int icon_building_319 = 2131231230;
        public static final int icon_building_32 = 2131231231;
        public static final int icon_building_320 = 2131231232;
        public static final int icon_building_321 = 2131231233;
        public static final int icon_building_322 = 2131231234;
        public static final int icon_building_323 = 2131231235;
        public static final int icon_building_324 = 2131231236;
        public static final int icon_building_325 = 2131231237;
        public static final int icon_building_326 = 2131231238;
        public static final int icon_building_327 = 2131231239;
        public static final int icon_building_328 = 2131231240;
        public static final int icon_building_329 = 2131231241;
        public static final int icon_building_33 = 2131231242;
        public static final int icon_building_330 = 2131231243;
        public static final int icon_building_331 = 2131231244;
        public static final int icon_building_332 = 2131231245;
        public static final int icon_building_333 = 2131231246;
        public static final int icon_building_334 = 2131231247;
        public static final int icon_building_335 = 2131231248;
        public static final int icon_building_336 = 2131231249;
        public static final int icon_building_337 = 2131231250;
        public static final int icon_building_338 = 2131231251;
        public static final int icon_building_339 = 2131231252;
        public static final int icon_building_34 = 2131231253;
        public static final int icon_building_340 = 2131231254;
        public static final int icon_building_341 = 2131231255;
        public static final int icon_building_342 = 2131231256;
        public static final int icon_building_343 = 2131231257;
        public static final int icon_building_344 = 2131231258;
        public static final int icon_building_345 = 2131231259;
        public static final int icon_building_346 = 2131231260;
        public static final int icon_building_347 = 2131231261;
        public static final int icon_building_348 = 2131231262;
        public static final int icon_building_349 = 2131231263;
        public static final int icon_building_35 = 2131231264;
        public static final int icon_building_350 = 2131231265;
        public static final int icon_building_351 = 2131231266;
        public static final int icon_building_352 = 2131231267;
        public static final int icon_building_353 = 2131231268;
        public static final int icon_building_354 = 2131231269;
        public static final int icon_building_355 = 2131231270;
        public static final int icon_building_356 = 2131231271;
        public static final int icon_building_357 = 2131231272;
        public static final int icon_building_358 = 2131231273;
        public static final int icon_building_359 = 2131231274;
        public static final int icon_building_36 = 2131231275;
        public static final int icon_building_360 = 2131231276;
        public static final int icon_building_361 = 2131231277;
        public static final int icon_building_362 = 2131231278;
        public static final int icon_building_363 = 2131231279;
        public static final int icon_building_364 = 2131231280;
        public static final int icon_building_365 = 2131231281;
        public static final int icon_building_366 = 2131231282;
        public static final int icon_building_367 = 2131231283;
        public static final int icon_building_368 = 2131231284;
        public static final int icon_building_369 = 2131231285;
        public static final int icon_building_37 = 2131231286;
        public static final int icon_building_370 = 2131231287;
        public static final int icon_building_371 = 2131231288;
        public static final int icon_building_372 = 2131231289;
        public static final int icon_building_373 = 2131231290;
        public static final int icon_building_374 = 2131231291;
        public static final int icon_building_375 = 2131231292;
        public static final int icon_building_376 = 2131231293;
        public static final int icon_building_377 = 2131231294;
        public static final int icon_building_378 = 2131231295;
        public static final int icon_building_379 = 2131231296;
        public static final int icon_building_38 = 2131231297;
        public static final int icon_building_380 = 2131231298;
        public static final int icon_building_381 = 2131231299;
        public static final int icon_building_382 = 2131231300;
        public static final int icon_building_383 = 2131231301;
        public static final int icon_building_384 = 2131231302;
        public static final int icon_building_385 = 2131231303;
        public static final int icon_building_386 = 2131231304;
        public static final int icon_building_387 = 2131231305;
        public static final int icon_building_388 = 2131231306;
        public static final int icon_building_389 = 2131231307;
        public static final int icon_building_39 = 2131231308;
        public static final int icon_building_390 = 2131231309;
        public static final int icon_building_391 = 2131231310;
        public static final int icon_building_392 = 2131231311;
        public static final int icon_building_393 = 2131231312;
        public static final int icon_building_394 = 2131231313;
        public static final int icon_building_395 = 2131231314;
        public static final int icon_building_396 = 2131231315;
        public static final int icon_building_397 = 2131231316;
        public static final int icon_building_398 = 2131231317;
        public static final int icon_building_399 = 2131231318;
        /**
         * icon_building_4 is 2131231319, the same 111 step.
         */
        public static final int icon_building_4 = 2131231319;
        public static final int icon_building_40 = 2131231320;
        public static final int icon_building_400 = 2131231321;
        public static final int icon_building_401 = 2131231322;
        public static final int icon_building_402 = 2131231323;
        public static final int icon_building_403 = 2131231324;
        public static final int icon_building_404 = 2131231325;
        public static final int icon_building_405 = 2131231326;
        public static final int icon_building_406 = 2131231327;
        public static final int icon_building_407 = 2131231328;
        public static final int icon_building_408 = 2131231329;
        public static final int icon_building_409 = 2131231330;
        public static final int icon_building_41 = 2131231331;
        public static final int icon_building_410 = 2131231332;
        public static final int icon_building_411 = 2131231333;
        public static final int icon_building_412 = 2131231334;
        public static final int icon_building_413 = 2131231335;
        public static final int icon_building_414 = 2131231336;
        public static final int icon_building_415 = 2131231337;
        public static final int icon_building_416 = 2131231338;
        public static final int icon_building_417 = 2131231339;
        public static final int icon_building_418 = 2131231340;
        public static final int icon_building_419 = 2131231341;
        public static final int icon_building_42 = 2131231342;
        public static final int icon_building_420 = 2131231343;
        public static final int icon_building_421 = 2131231344;
        public static final int icon_building_422 = 2131231345;
        public static final int icon_building_423 = 2131231346;
        public static final int icon_building_424 = 2131231347;
        public static final int icon_building_425 = 2131231348;
        public static final int icon_building_426 = 2131231349;
        public static final int icon_building_427 = 2131231350;
        public static final int icon_building_428 = 2131231351;
        public static final int icon_building_429 = 2131231352;
        public static final int icon_building_43 = 2131231353;
        public static final int icon_building_430 = 2131231354;
        public static final int icon_building_431 = 2131231355;
        public static final int icon_building_432 = 2131231356;
        public static final int icon_building_433 = 2131231357;
        public static final int icon_building_434 = 2131231358;
        public static final int icon_building_435 = 2131231359;
        public static final int icon_building_436 = 2131231360;
        public static final int icon_building_437 = 2131231361;
        public static final int icon_building_438 = 2131231362;
        public static final int icon_building_439 = 2131231363;
        public static final int icon_building_44 = 2131231364;
        public static final int icon_building_440 = 2131231365;
        public static final int icon_building_441 = 2131231366;
        public static final int icon_building_442 = 2131231367;
        public static final int icon_building_443 = 2131231368;
        public static final int icon_building_444 = 2131231369;
        public static final int icon_building_445 = 2131231370;
        public static final int icon_building_446 = 2131231371;
        public static final int icon_building_447 = 2131231372;
        public static final int icon_building_448 = 2131231373;
        public static final int icon_building_449 = 2131231374;
        public static final int icon_building_45 = 2131231375;
        public static final int icon_building_450 = 2131231376;
        public static final int icon_building_451 = 2131231377;
        public static final int icon_building_452 = 2131231378;
        public static final int icon_building_453 = 2131231379;
        public static final int icon_building_454 = 2131231380;
        public static final int icon_building_455 = 2131231381;
        public static final int icon_building_456 = 2131231382;
        public static final int icon_building_457 = 2131231383;
        public static final int icon_building_458 = 2131231384;
        public static final int icon_building_459 = 2131231385;
        public static final int icon_building_46 = 2131231386;
        public static final int icon_building_460 = 2131231387;
        public static final int icon_building_461 = 2131231388;
        public static final int icon_building_462 = 2131231389;
        public static final int icon_building_463 = 2131231390;
        public static final int icon_building_464 = 2131231391;
        public static final int icon_building_465 = 2131231392;
        public static final int icon_building_466 = 2131231393;
        public static final int icon_building_467 = 2131231394;
        public static final int icon_building_468 = 2131231395;
        public static final int icon_building_469 = 2131231396;
        public static final int icon_building_47 = 2131231397;
        public static final int icon_building_470 = 2131231398;
        public static final int icon_building_471 = 2131231399;
        public static final int icon_building_472 = 2131231400;
        public static final int icon_building_473 = 2131231401;
        public static final int icon_building_474 = 2131231402;
        public static final int icon_building_475 = 2131231403;
        public static final int icon_building_476 = 2131231404;
        public static final int icon_building_477 = 2131231405;
        public static final int icon_building_478 = 2131231406;
        public static final int icon_building_479 = 2131231407;
        public static final int icon_building_48 = 2131231408;
        public static final int icon_building_480 = 2131231409;
        public static final int icon_building_481 = 2131231410;
        public static final int icon_building_482 = 2131231411;
        public static final int icon_building_483 = 2131231412;
        public static final int icon_building_484 = 2131231413;
        public static final int icon_building_485 = 2131231414;
        public static final int icon_building_486 = 2131231415;
        public static final int icon_building_487 = 2131231416;
        public static final int icon_building_488 = 2131231417;
        public static final int icon_building_489 = 2131231418;
        public static final int icon_building_49 = 2131231419;
        public static final int icon_building_490 = 2131231420;
        public static final int icon_building_491 = 2131231421;
        public static final int icon_building_492 = 2131231422;
        public static final int icon_building_493 = 2131231423;
        public static final int icon_building_494 = 2131231424;
        public static final int icon_building_495 = 2131231425;
        public static final int icon_building_496 = 2131231426;
        public static final int icon_building_497 = 2131231427;
        public static final int icon_building_498 = 2131231428;
        public static final int icon_building_499 = 2131231429;
        /**
         * icon_building_5 is 2131231430; from here the step changes, since only _50 and _500 follow
         * before _51.
         */
        public static final int icon_building_5 = 2131231430;
        public static final int icon_building_50 = 2131231431;
        /**
         * 500 is the highest numbered building icon; a lookup by name such as Resources.getIdentifier
         * succeeds only for N from 1 to 500.
         */
        public static final int icon_building_500 = 2131231432;
        public static final int icon_building_51 = 2131231433;
        public static final int icon_building_52 = 2131231434;
        public static final int icon_building_53 = 2131231435;
        public static final int icon_building_54 = 2131231436;
        public static final int icon_building_55 = 2131231437;
        public static final int icon_building_56 = 2131231438;
        public static final int icon_building_57 = 2131231439;
        public static final int icon_building_58 = 2131231440;
        public static final int icon_building_59 = 2131231441;
        public static final int icon_building_6 = 2131231442;
        public static final int icon_building_60 = 2131231443;
        public static final int icon_building_61 = 2131231444;
        public static final int icon_building_62 = 2131231445;
        public static final int icon_building_63 = 2131231446;
        public static final int icon_building_64 = 2131231447;
        public static final int icon_building_65 = 2131231448;
        public static final int icon_building_66 = 2131231449;
        public static final int icon_building_67 = 2131231450;
        public static final int icon_building_68 = 2131231451;
        public static final int icon_building_69 = 2131231452;
        public static final int icon_building_7 = 2131231453;
        public static final int icon_building_70 = 2131231454;
        public static final int icon_building_71 = 2131231455;
        public static final int icon_building_72 = 2131231456;
        public static final int icon_building_73 = 2131231457;
        public static final int icon_building_74 = 2131231458;
        public static final int icon_building_75 = 2131231459;
        public static final int icon_building_76 = 2131231460;
        public static final int icon_building_77 = 2131231461;
        public static final int icon_building_78 = 2131231462;
        public static final int icon_building_79 = 2131231463;
        public static final int icon_building_8 = 2131231464;
        public static final int icon_building_80 = 2131231465;
        public static final int icon_building_81 = 2131231466;
        public static final int icon_building_82 = 2131231467;
        public static final int icon_building_83 = 2131231468;
        public static final int icon_building_84 = 2131231469;
        public static final int icon_building_85 = 2131231470;
        public static final int icon_building_86 = 2131231471;
        public static final int icon_building_87 = 2131231472;
        public static final int icon_building_88 = 2131231473;
        public static final int icon_building_89 = 2131231474;
        /**
         * icon_building_9 is 2131231475; the numbered block spans 2131230986 to 2131231485, exactly
         * 500 consecutive IDs.
         */
        public static final int icon_building_9 = 2131231475;
        public static final int icon_building_90 = 2131231476;
        public static final int icon_building_91 = 2131231477;
        public static final int icon_building_92 = 2131231478;
        public static final int icon_building_93 = 2131231479;
        public static final int icon_building_94 = 2131231480;
        public static final int icon_building_95 = 2131231481;
        public static final int icon_building_96 = 2131231482;
        public static final int icon_building_97 = 2131231483;
        public static final int icon_building_98 = 2131231484;
        /**
         * icon_building_99 is the last numbered entry, not icon_building_500, because "99" sorts after
         * "500".
         */
        public static final int icon_building_99 = 2131231485;
        /**
         * Non-numbered building drawables start here, right after the numbered block, so the block
         * cannot be extended without shifting everything below.
         */
        public static final int icon_building_btn = 2131231486;
        public static final int icon_building_income = 2131231487;
        public static final int icon_building_new = 2131231488;
        public static final int icon_building_reward_bg = 2131231489;
        /**
         * The special building icons are numbered 1001 to 1008; with equal digit counts, name and
         * numeric order agree, so special_1001 + (k - 1001) gives icon k here.
         */
        public static final int icon_building_special_1001 = 2131231490;
        public static final int icon_building_special_1002 = 2131231491;
        public static final int icon_building_special_1003 = 2131231492;
        public static final int icon_building_special_1004 = 2131231493;
        public static final int icon_building_special_1005 = 2131231494;
        public static final int icon_building_special_1006 = 2131231495;
        public static final int icon_building_special_1007 = 2131231496;
        public static final int icon_building_special_1008 = 2131231497;
        /**
         * icon_building_special_item and its variants sort after the numbered specials because "i"
         * follows the digits.
         */
        public static final int icon_building_special_item = 2131231498;
        public static final int icon_building_special_item_box = 2131231499;
        public static final int icon_building_special_item_lock = 2131231500;
        public static final int icon_building_special_item_lock_box = 2131231501;
        public static final int icon_building_upgrade_item = 2131231502;
        public static final int icon_building_upgrade_item_normal = 2131231503;
        public static final int icon_button_ad = 2131231504;
        public static final int icon_button_ad_disenable = 2131231505;
        public static final int icon_button_common = 2131231506;
        /**
         * icon_button_music_off and _on are separate drawables from icon_music_off and _on; the toggle
         * state is not shared between the two pairs.
         */
        public static final int icon_button_music_off = 2131231507;
        public static final int icon_button_music_on = 2131231508;
        public static final int icon_button_normal = 2131231509;
        public static final int icon_button_publicity_ad = 2131231510;
        public static final int icon_button_task = 2131231511;
        public static final int icon_button_task_normal = 2131231512;
        public static final int icon_close_button = 2131231513;
        public static final int icon_common_dialog_bg = 2131231514;
        public static final int icon_congratulation_bg = 2131231515;
        public static final int icon_congratulation_finish = 2131231516;
        public static final int icon_control_off = 2131231517;
        public static final int icon_diamond = 2131231518;
        public static final int icon_discounted_prices_level = 2131231519;
        public static final int icon_empty = 2131231520;
        public static final int icon_error_dialog_bg = 2131231521;
        public static final int icon_finger = 2131231522;
        public static final int icon_game_bottom = 2131231523;
        public static final int icon_generate_building_btn = 2131231524;
        public static final int icon_gift_bottom_bar = 2131231525;
        public static final int icon_gift_page = 2131231526;
        public static final int icon_gold = 2131231527;
        public static final int icon_ground_game = 2131231528;
        public static final int icon_income = 2131231529;
        public static final int icon_item_task = 2131231530;
        public static final int icon_language_bg = 2131231531;
        public static final int icon_language_up = 2131231532;
        public static final int icon_loading = 2131231533;
        public static final int icon_loading_webview = 2131231534;
        public static final int icon_lock_building = 2131231535;
        public static final int icon_lucky_draw = 2131231536;
        public static final int icon_lucky_draw_bg = 2131231537;
        public static final int icon_lucky_draw_dsic = 2131231538;
        public static final int icon_lucky_draw_dsic_center = 2131231539;
        public static final int icon_lucky_draw_indication = 2131231540;
        public static final int icon_lucky_draw_title = 2131231541;
        public static final int icon_main_bg = 2131231542;
        public static final int icon_music_off = 2131231543;
        public static final int icon_music_on = 2131231544;
        public static final int icon_normal_gift = 2131231545;
        public static final int icon_offline_level = 2131231546;
        public static final int icon_offline_tips = 2131231547;
        public static final int icon_premium = 2131231548;
        public static final int icon_publicity_bg = 2131231549;
        public static final int icon_publicity_box = 2131231550;
        public static final int icon_publicity_btn = 2131231551;
        public static final int icon_publicity_buff = 2131231552;
        public static final int icon_publicity_progress_bg = 2131231553;
        public static final int icon_publicity_progress_bg2 = 2131231554;
        public static final int icon_rating_bar = 2131231555;
        public static final int icon_rating_bar_bg = 2131231556;
        public static final int icon_recycle = 2131231557;
        public static final int icon_recycler = 2131231558;
        public static final int icon_setting = 2131231559;
        public static final int icon_setting_page = 2131231560;
        public static final int icon_shop = 2131231561;
        public static final int icon_shop_bg = 2131231562;
        public static final int icon_shop_title_img = 2131231563;
        public static final int icon_sound_off = 2131231564;
        public static final int icon_sound_on = 2131231565;
        public static final int icon_special_arrow = 2131231566;
        public static final int icon_special_buff = 2131231567;
        public static final int icon_special_lock_sheep = 2131231568;
        public static final int icon_special_lock_sheep1 = 2131231569;
        public static final int icon_splash_bg = 2131231570;
        public static final int icon_splash_box = 2131231571;
        public static final int icon_splash_title = 2131231572;
        public static final int icon_task = 2131231573;
        public static final int icon_task_title_bg = 2131231574;
        public static final int icon_tips = 2131231575;
        public static final int icon_title_bg = 2131231576;
        public static final int icon_toast_bg = 2131231577;
        public static final int icon_top_bar_diamond = 2131231578;
        public static final int icon_top_bar_diamond_bg = 2131231579;
        public static final int icon_top_bar_gold = 2131231580;
        public static final int icon_top_bar_gold_bg = 2131231581;
        public static final int icon_top_bar_level = 2131231582;
        public static final int icon_top_bar_level_bg = 2131231583;
        public static final int icon_treasure = 2131231584;
        public static final int icon_tutorial_bg = 2131231585;
        public static final int icon_upgrade = 2131231586;
        public static final int icon_upgrade_level_bg = 2131231587;
        public static final int icon_user_info_bg = 2131231588;
        public static final int icon_user_info_bg2 = 2131231589;
        public static final int icon_web_bg = 2131231590;
        public static final int icon_web_top_bar = 2131231591;
        /** Lock icon of the building list (BuildingNormalPage), used there by this number. */
        public static final int icon_lock = 2131235535;
        public static final int appear = 2131231592;
        public static final int bg_badge_beginner = 2131231593;
        public static final int bg_badge_expert = 2131231594;
        public static final int bg_badge_master = 2131231595;
        public static final int bg_btn_1 = 2131231596;
        public static final int bg_btn_2 = 2131231597;
        public static final int bg_btn_congrats_ok = 2131231598;
        public static final int bg_button_ok = 2131231599;
        public static final int bg_button_red_with_border = 2131231600;
        public static final int bg_guide = 2131231601;
        public static final int bg_guide_progress_bar = 2131231602;
        public static final int bg_merge_game_panel = 2131231603;
        public static final int bg_panel_3 = 2131231604;
        public static final int bg_publicity_banner = 2131231605;
        public static final int box = 2131231606;
        public static final int btn_middle = 2131231607;
        public static final int building_background = 2131231608;
        public static final int clear_cache = 2131231609;
        public static final int coins = 2131231610;
        public static final int cutout_wall_round2 = 2131231611;
        public static final int diamond = 2131231612;
        public static final int game_top_lucky_draw1 = 2131231613;
        public static final int game_top_shop = 2131231614;
        public static final int game_top_task1 = 2131231615;
        public static final int game_top_treasure1 = 2131231616;
        public static final int game_top_upgrade1 = 2131231617;
        public static final int game_upgrade_advanced1 = 2131231618;
        public static final int gift = 2131231619;
        public static final int gold = 2131231620;
        public static final int ic_bottom_ok_btn = 2131231621;
        public static final int ic_common_close_dialog = 2131231622;
        public static final int ic_danger = 2131231623;
        public static final int ic_dialog_checked = 2131231624;
        public static final int ic_dialog_close = 2131231625;
        public static final int ic_dialog_unchecked = 2131231626;
        public static final int ic_gold = 2131231627;
        public static final int ic_heart = 2131231628;
        public static final int ic_launcher = 2131231629;
        public static final int ic_money_background_small = 2131231630;
        public static final int ic_return_btn_bg = 2131231631;
        public static final int ic_sword_icon = 2131231632;
        public static final int ic_system_close = 2131231633;
        public static final int ic_top_back = 2131231634;
        public static final int ic_top_refresh = 2131231635;
        public static final int ic_upright = 2131231636;
        public static final int icon_ava_frame = 2131231637;
        public static final int icon_close = 2131231638;
        public static final int image_id_2f85297cbf9d4fadbe2fe2860051ca = 2131231639;
        public static final int image_id_c302cb0763822a982fae3db4f6c20c = 2131231640;
        public static final int img_congrats_bg = 2131231641;
        public static final int img_congrats_boom = 2131231642;
        public static final int img_jinbi_icon_1 = 2131231643;
        public static final int img_treasure_box = 2131231644;
        public static final int img_widget_number_tag_1 = 2131231645;
        public static final int img_widget_number_tag_2 = 2131231646;
        public static final int img_ykj_btn = 2131231647;
        public static final int img_zshi_icon_1 = 2131231648;
        public static final int iv_close = 2131231649;
        public static final int iv_gift = 2131231650;
        public static final int iv_guide_progress_bar = 2131231651;
        public static final int login_button_bg = 2131231652;
        public static final int pixel_close_dialog = 2131231653;
        public static final int pixel_dialog_window_bg_1 = 2131231654;
        public static final int pixel_files_room_1 = 2131231655;
        public static final int pixel_icon_match_title = 2131231656;
        public static final int prog_black = 2131231657;
        public static final int prog_come_on = 2131231658;
        public static final int progress = 2131231659;
        public static final int ranking_btn_bg = 2131231660;
        public static final int ranking_conent_bg = 2131231661;
        public static final int rating_bg = 2131231662;
        public static final int rating_btn_rate = 2131231663;
        public static final int rating_star = 2131231664;
        public static final int rating_title_bg = 2131231665;
        public static final int ribbons = 2131231666;
        public static final int serve_text = 2131231667;
        public static final int serving_text = 2131231668;
        public static final int shop_text_bg = 2131231669;
        public static final int task_item_bg = 2131231670;
        public static final int task_select_bg = 2131231671;
        public static final int task_unselect_bg = 2131231672;
        public static final int text_level_background = 2131231673;
        public static final int text_small_container = 2131231674;
        public static final int upgrade_app_dialog__img = 2131231675;
        public static final int upgrade_close = 2131231676;
        public static final int upgrade_dialog_bg = 2131231677;
        public static final int upgrade_item1 = 2131231678;
        public static final int upgrade_item2 = 2131231679;
        public static final int upgrade_percent_bg = 2131231680;
        public static final int upgrade_title_bg = 2131231681;
    }

    /**
     * Generated font resource ID holder with a private constructor.
     */
    public static final class font {
        private font() {}
        /**
         * A single font resource; renaming it renames this constant.
         */
        public static final int font = 2131296256;
        public static final int m_plus_rounded_1c_black = 2131296257;
        public static final int noto_sans_sc_bold = 2131296258;
        public static final int number_bold = 2131296259;
        public static final int pixel = 2131296260;
        public static final int pixel_text_font_regular = 2131296261;
        public static final int tekoregular = 2131296262;
    }

    /**
     * Generated launcher icon IDs; these are usually referenced by name from the manifest as well as
     * from code.
     */
    public static final class mipmap {
        private mipmap() {}
        /**
         * ic_launcher and ic_launcher_round are separate resources with consecutive IDs.
         */
        public static final int ic_launcher = 2131689472;
        public static final int ic_launcher_round = 2131689473;
    }

    /**
     * Generated raw audio resource IDs; each constant is inlined into callers at compile time.
     */
    public static final class raw {
        private raw() {}
        /**
         * bgm, click, merge and reward are distinct raw files; renaming a file renames its constant.
         */
        public static final int bgm = 2131820547;
        public static final int click = 2131820548;
        public static final int merge = 2131820549;
        public static final int reward = 2131820551;
    }

    /**
     * Generated string IDs. 2131886107 is 0x7F12001B, so every value here shares the 0x7F12 prefix.
     */
    public static final class string {
        /**
         * Private constructor so the holder is never instantiated.
         */
        private string() {}
        /**
         * Entries follow name order, so related strings sit together only when their names share a
         * prefix.
         */
        public static final int activate_advanced = 2131886107;
        public static final int activate_advanced_bind = 2131886108;
        public static final int activate_advanced_login = 2131886109;
        public static final int activate_advanced_lucky_draw = 2131886110;
        public static final int activate_advanced_succeed = 2131886111;
        public static final int activation_action = 2131886112;
        public static final int activation_go_now = 2131886113;
        public static final int activation_parameter_error = 2131886114;
        public static final int activation_successful = 2131886115;
        /**
         * activation_uid_repeat and activation_wid_repeat are separate strings with their own IDs.
         */
        public static final int activation_uid_repeat = 2131886116;
        public static final int activation_unlock = 2131886117;
        public static final int activation_unlock_title = 2131886118;
        public static final int activation_wid_repeat = 2131886119;
        public static final int admob_app_id = 2131886121;
        public static final int app_name = 2131886177;
        public static final int applovin_ads = 2131886178;
        public static final int building_income = 2131886212;
        public static final int building_lock = 2131886213;
        public static final int building_normal_title = 2131886214;
        /**
         * building_special_1 to _8 run 2131886215 to 2131886222 consecutively, numbered 1 to 8, while
         * the matching drawables are numbered 1001 to 1008; one index does not address both without
         * conversion.
         */
        public static final int building_special_1 = 2131886215;
        public static final int building_special_2 = 2131886216;
        public static final int building_special_3 = 2131886217;
        public static final int building_special_4 = 2131886218;
        public static final int building_special_5 = 2131886219;
        public static final int building_special_6 = 2131886220;
        public static final int building_special_7 = 2131886221;
        public static final int building_special_8 = 2131886222;
        /**
         * building_special_require and building_special_title sort after _8, so adding a _9 string
         * would shift their IDs.
         */
        public static final int building_special_require = 2131886223;
        public static final int building_special_title = 2131886224;
        public static final int building_unlock = 2131886225;
        public static final int building_unlock2 = 2131886226;
        public static final int building_unlock_special = 2131886227;
        /**
         * building_update_add and building_update_success are separate entries from building_unlock
         * and building_unlock2.
         */
        public static final int building_update_add = 2131886228;
        public static final int building_update_success = 2131886229;
        public static final int common_auth_device_error = 2131886235;
        public static final int common_auth_device_retry = 2131886236;
        public static final int common_auth_exit = 2131886237;
        public static final int common_ban = 2131886238;
        public static final int common_cancel = 2131886239;
        public static final int common_check_your_network = 2131886240;
        public static final int common_connection_failed = 2131886241;
        public static final int common_copy_successfully = 2131886242;
        public static final int common_empty = 2131886243;
        public static final int common_network_anomaly = 2131886259;
        public static final int common_network_error = 2131886260;
        public static final int common_network_not_connected = 2131886261;
        public static final int common_no_ad = 2131886262;
        public static final int common_no_data_toast = 2131886263;
        public static final int common_parse_error = 2131886265;
        public static final int common_response_failed = 2131886266;
        public static final int common_server_busy = 2131886267;
        public static final int common_server_error = 2131886268;
        public static final int common_server_maintained = 2131886269;
        public static final int common_unknown_error = 2131886272;
        public static final int common_update = 2131886273;
        public static final int common_update_now = 2131886274;
        public static final int common_update_text = 2131886275;
        public static final int common_virtual_title = 2131886276;
        /**
         * common_virtual_title, common_virtual_x86 and common_vpn_title are only IDs here; their text
         * lives in the string resources.
         */
        public static final int common_virtual_x86 = 2131886277;
        public static final int common_vpn_title = 2131886278;
        public static final int congratulation_title = 2131886279;
        public static final int empty = 2131886301;
        public static final int facebook_app_id = 2131886302;
        public static final int function_gift_box = 2131886303;
        public static final int function_lucky_draw = 2131886304;
        public static final int function_mystery_gift_box = 2131886305;
        public static final int function_premium = 2131886306;
        public static final int function_shop = 2131886307;
        public static final int function_task = 2131886308;
        public static final int function_upgrade = 2131886309;
        public static final int game_coins_not_enough = 2131886310;
        public static final int game_no_place = 2131886311;
        public static final int game_not_enough_diamonds = 2131886312;
        public static final int game_unlock_level = 2131886313;
        public static final int gift_box_open = 2131886314;
        public static final int go_google_play_error_toast = 2131886315;
        public static final int google_client_id = 2131886316;
        public static final int google_login = 2131886317;
        public static final int increase_coins = 2131886319;
        public static final int offline_double_success = 2131886349;
        public static final int offline_left_time = 2131886350;
        public static final int offline_reward = 2131886358;
        public static final int offline_title = 2131886359;
        public static final int open_now = 2131886361;
        public static final int privacy_policy_agree_and_continue = 2131886362;
        public static final int privacy_policy_content = 2131886363;
        public static final int privacy_policy_content_end = 2131886364;
        public static final int privacy_policy_content_top = 2131886365;
        public static final int privacy_policy_disagree = 2131886366;
        public static final int privacy_policy_reminder = 2131886367;
        public static final int publicity_buy_successed = 2131886368;
        public static final int publicity_content = 2131886369;
        public static final int publicity_free = 2131886370;
        public static final int publicity_time = 2131886371;
        public static final int publicity_title = 2131886372;
        public static final int rating_content = 2131886375;
        public static final int rating_title = 2131886376;
        public static final int retry_content = 2131886377;
        public static final int retry_title = 2131886378;
        /**
         * Only three language labels exist: setting_english, setting_simplified_chinese and
         * setting_traditional_chinese.
         */
        public static final int setting_english = 2131886388;
        public static final int setting_language_title = 2131886389;
        public static final int setting_privacy_policy = 2131886390;
        public static final int setting_rating = 2131886391;
        public static final int setting_simplified_chinese = 2131886392;
        public static final int setting_title = 2131886393;
        public static final int setting_traditional_chinese = 2131886394;
        public static final int setting_version = 2131886395;
        public static final int success_income = 2131886398;
        public static final int task_achievement = 2131886400;
        public static final int task_daily = 2131886401;
        public static final int task_receive = 2131886402;
        public static final int task_title = 2131886403;
        public static final int tips_empty = 2131886405;
        /**
         * Tutorial steps follow name order, so tutorial_step_11 (2131886549) sits between step_1 and
         * step_2; only steps 1, 2, 3, 4, 6, 8, 9 and 11 have entries.
         */
        public static final int tutorial_click_tip = 2131886547;
        /**
         * tutorial_step_1 is 2131886548; compute step IDs from names, never as step_1 + n.
         */
        public static final int tutorial_step_1 = 2131886548;
        public static final int tutorial_step_11 = 2131886549;
        public static final int tutorial_step_2 = 2131886550;
        public static final int tutorial_step_3 = 2131886551;
        public static final int tutorial_step_4 = 2131886552;
        public static final int tutorial_step_6 = 2131886553;
        public static final int tutorial_step_8 = 2131886554;
        public static final int tutorial_step_9 = 2131886555;
        public static final int upgrade_discounted_prices = 2131886556;
        public static final int upgrade_offline_revenue = 2131886557;
        public static final int upgrade_title = 2131886558;
        public static final int user_account = 2131886559;
        public static final int user_login = 2131886560;
        public static final int user_login_cancel = 2131886561;
        public static final int user_login_fail = 2131886562;
        public static final int user_login_success = 2131886563;
        public static final int user_name_title = 2131886564;
        public static final int ad_claimed = 2131886565;
        public static final int back_1 = 2131886566;
        public static final int building_update_title = 2131886567;
        public static final int claim = 2131886568;
        public static final int congrats_txt = 2131886569;
        public static final int content_tip_publicity = 2131886570;
        public static final int content_title_publicity = 2131886571;
        public static final int dialog_activation_loading = 2131886572;
        public static final int dialog_title_advanced_un_activation = 2131886573;
        public static final int error_bought = 2131886574;
        public static final int error_lack_of_resources = 2131886575;
        public static final int game_btn_activate_advanced = 2131886576;
        public static final int game_btn_app_name = 2131886577;
        public static final int game_btn_lucky_draw = 2131886578;
        public static final int game_btn_shop = 2131886579;
        public static final int game_btn_task = 2131886580;
        public static final int game_btn_treasure = 2131886581;
        public static final int game_btn_upgrade = 2131886582;
        public static final int jrcj = 2131886583;
        public static final int later_btn = 2131886584;
        public static final int latest_activate_success = 2131886585;
        public static final int lingqu = 2131886586;
        public static final int lucky_code_reward = 2131886587;
        public static final int mission_complete = 2131886588;
        public static final int mrrw = 2131886589;
        public static final int promptText = 2131886590;
        public static final int quantity = 2131886591;
        public static final int rate_btn = 2131886592;
        public static final int rate_title = 2131886593;
        public static final int rating_desc = 2131886594;
        public static final int request_failed = 2131886595;
        public static final int request_timeout = 2131886596;
        public static final int st_rp = 2131886597;
        public static final int str_back = 2131886598;
        public static final int str_limit = 2131886599;
        public static final int str_mine = 2131886600;
        public static final int str_p0 = 2131886601;
        public static final int str_p1 = 2131886602;
        public static final int str_p3 = 2131886603;
        public static final int str_seemore = 2131886604;
        public static final int str_sw_status = 2131886605;
        public static final int string_id_1543bdb2b0b6cb4388f7512a937280 = 2131886606;
        public static final int string_id_3191ff998a9d42c6fc13374bce434c = 2131886607;
        public static final int string_id_71444b39efc40bac08388f5348c555 = 2131886608;
        public static final int string_id_8e7a448b42a9b0342d5c880be37b21 = 2131886609;
        public static final int string_id_aa5db65ff0651ccf4363e5b5379061 = 2131886610;
        public static final int string_id_c9c6ef192eec16bd0cd1d99bade7a0 = 2131886611;
        public static final int toTapAgaintext = 2131886612;
        public static final int treasure_box = 2131886613;
        public static final int troops_arrival = 2131886614;
        public static final int txt_activation_success = 2131886615;
        public static final int update_app_title = 2131886616;
        public static final int upgrade_name1 = 2131886617;
        public static final int upgrade_name2 = 2131886618;
        public static final int upgrade_text = 2131886619;
    }

    /**
     * Generated style IDs with a private constructor; values shift when styles are added.
     */
    public static final class style {
        private style() {}
        /**
         * Style names keep their underscores, e.g. Theme_BaseDialog.
         */
        public static final int FullScreenDrawDialog = 2131951815;
        public static final int Theme_BaseDialog = 2131951925;
        public static final int Theme_SheepMergeFight = 2131951929;
    }

    /**
     * Generated XML resource IDs; the values follow the build, not the file contents.
     */
    public static final class xml {
        private xml() {}
        /**
         * backup_rules, data_extraction_rules and network_security_config are consecutive; renaming a
         * file renames its constant.
         */
        public static final int backup_rules = 2132082688;
        public static final int data_extraction_rules = 2132082689;
        public static final int network_security_config = 2132082690;
    }
}
