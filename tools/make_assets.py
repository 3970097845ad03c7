#!/usr/bin/python3
"""Makes the placeholder assets under src/main/assets (run from the repo root, needs PIL):
image/sprite.act with its atlases, bg/*.tex and font/help.fnt + help.png.
Each sprite is one plain shape sized for where the code draws it; the ACT layout is the one
CCSpriteManager parses. Ids named only in the act and jewel tables (PlayAct/CCActTBL.java,
Game/CCJewels.java) are read from those files; check mode lists drawn ids that have no sprite."""
import math, os, re, struct, sys, zlib
from PIL import Image, ImageDraw, ImageFont

OUT = 'src/main/assets/'
GAME = 'src/main/java/com/game/JewelsStar3/'
FONT = '/usr/share/fonts/truetype/dejavu/DejaVuSans-Bold.ttf'
SPR = {}  # id -> (w, h, draw(d, w, h), origin x, origin y)

WHITE, DARK = (255, 255, 255, 255), (20, 20, 30, 255)
JEWEL = [(230, 40, 40), (250, 140, 20), (240, 215, 30), (40, 190, 60), (40, 110, 240),
         (160, 60, 220), (235, 235, 235), (255, 80, 200), (255, 200, 0), (150, 100, 50),
         (120, 80, 40), (180, 130, 70), (200, 170, 255)]  # types 1..7, magic, star, articles, ghost

def font(size):
    return ImageFont.truetype(FONT, size)

def text(d, w, h, s, fill=WHITE, size=None):
    size = size or max(8, min(h * 3 // 5, int(w * 1.5 / max(len(s), 1))))
    f = font(size)
    d.text((w / 2, h / 2), s, font=f, fill=fill, anchor='mm', stroke_width=max(1, size // 12),
           stroke_fill=DARK if fill != DARK else WHITE)

def box(col, label=None, radius=8, tcol=WHITE, ell=False):
    def draw(d, w, h):
        if ell:
            d.ellipse((0, 0, w - 1, h - 1), fill=col)
        else:
            d.rounded_rectangle((0, 0, w - 1, h - 1), min(radius, w // 2, h // 2), fill=col)
        if label:
            text(d, w, h, label, tcol)
    return draw

def glyph(col, s):
    return lambda d, w, h: text(d, w, h, s, col, h - 2)

def rects(col, *rs):
    return lambda d, w, h: [d.rectangle(r, fill=col) for r in rs]

def poly(col, pts):
    return lambda d, w, h: d.polygon([(x * (w - 1), y * (h - 1)) for x, y in pts], fill=col)

def add(ids, w, h, draw, ox=None, oy=None):
    for i in ([ids] if isinstance(ids, int) else ids):
        SPR[i] = (w, h, draw, w // 2 if ox is None else ox, h // 2 if oy is None else oy)

def digits(first, col, w, h, extra=''):
    chars = '0123456789' + extra
    for n, c in enumerate(chars):
        add(first + n, w, h, glyph(col, c))

SHAPES = [[(.5, 0), (1, .5), (.5, 1), (0, .5)], None, [(.5, 0), (1, 1), (0, 1)], [(0, 0), (1, 0), (1, 1), (0, 1)],
          [(.25, 0), (.75, 0), (1, .5), (.75, 1), (.25, 1), (0, .5)], [(.5, 0), (1, .4), (.8, 1), (.2, 1), (0, .4)],
          [(0, 0), (1, 0), (.5, 1)]]

def jewel(t):  # jewel type t (1-based): one colour and one shape each
    col = JEWEL[t - 1] + (255,)
    shape = SHAPES[(t - 1) % len(SHAPES)]
    if t <= 7:
        return (lambda d, w, h: d.ellipse((2, 2, w - 3, h - 3), fill=col)) if shape is None else poly(col, shape)
    if t == 9:
        return star(col)
    return box(col, {8: 'M', 10: 'A', 11: 'B', 12: 'C', 13: 'G'}.get(t, str(t)), 10, DARK)

def star(col):
    pts = [(.5 + .5 * math.sin(a * math.pi / 5) * (1 if a % 2 == 0 else .45),
            .55 - .5 * math.cos(a * math.pi / 5) * (1 if a % 2 == 0 else .45)) for a in range(10)]
    return poly(col, pts)

# --- act 0: the logo -------------------------------------------------------------------------
add(0, 320, 160, box((250, 190, 40, 255), 'LOGO', 30, DARK))
ACT0 = {0}

# --- digits: the CCNumActTBL runs, each table in its own colour ------------------------------
for i, c in enumerate('0123456789ABCDEF'):
    add(3 + i, 12, 16, glyph((200, 255, 200, 255), c))
add(20, 12, 16, glyph((200, 255, 200, 255), '-'))
digits(25, (255, 255, 255, 255), 16, 22)
for n, c in enumerate('0123456789/-x'):
    add((list(range(165, 176)) + [217, 218])[n], 14, 20, glyph((255, 255, 255, 255), c))
digits(176, (255, 240, 120, 255), 14, 20, '/')  # smallDigits
digits(187, (255, 200, 120, 255), 16, 22, '+')  # secondsDigits
digits(198, (180, 240, 255, 255), 16, 24, ':')  # timeNumTBL, moveNumTBL
digits(445, (255, 255, 255, 255), 18, 26)
digits(455, (255, 230, 150, 255), 16, 24)
digits(478, (255, 255, 255, 255), 16, 24, 'x/')
digits(490, (120, 255, 120, 255), 16, 24, 'x/')
digits(504, (255, 230, 80, 255), 22, 30, '-')
digits(515, (255, 120, 120, 255), 22, 30, '-')
digits(527, (255, 255, 255, 255), 16, 24, '+')
digits(539, (255, 230, 80, 255), 18, 26, '+')
digits(555, (160, 230, 255, 255), 18, 26)
digits(565, (255, 230, 80, 255), 20, 28)
digits(674, (255, 230, 80, 255), 16, 22, '/')
digits(685, (255, 255, 255, 255), 12, 16, '/')
digits(702, (255, 255, 255, 255), 18, 26)
for r in range(7):  # score pops, one row per jewel colour
    digits(740 + r * 10, JEWEL[r] + (255,), 16, 22)
digits(1009, (255, 150, 255, 255), 20, 28)

# --- board: layers, cell icon, obstacles, selection, ghost, mucus -----------------------------
for n, sid in enumerate((153, 152, 151, 150)):  # layers 1..4
    v = 90 - n * 18
    add(sid, 56, 56, rects((v // 2, v, 60 + v, 255), (1, 1, 54, 54)))
add(157, 30, 30, rects((70, 120, 200, 255), (2, 2, 27, 27)))
for n, sid in enumerate((582, 583, 584)):  # lock, 3 hits to 1
    add(sid, 56, 56, box((140 + n * 30, 90 + n * 20, 30, 150 - n * 25), None, 6))
for n, sid in enumerate((591, 590, 589)):  # ice, 3 hits to 1
    add(sid, 56, 56, box((170, 230, 255, 150 - n * 30), None, 4))
for n, sid in enumerate((606, 607, 608)):  # stone, 3 hits to 1
    g = 70 + n * 35
    add(sid, 54, 54, box((g, g, g + 10, 255), None, 4))
add(635, 56, 56, box((120, 30, 120, 150), None, 12))  # fuse obstacle
add(882, 54, 54, box((180, 220, 60, 235), None, 14))  # mucus (slime)
add(728, 60, 60, lambda d, w, h: d.ellipse((0, 0, w - 1, h - 1), outline=(255, 255, 120, 255), width=5))
add(919, 52, 52, box(JEWEL[12] + (230,), None, 24))
add(920, 52, 52, box((60, 40, 90, 120), None, 24))
for t in range(1, 8):
    add(34 + t, 52, 52, jewel(t))
for n, sid in enumerate((42, 43, 44)):
    add(sid, 52, 52, jewel(10 + n))

# board border (CCExec_Scr edge pieces), drawn at the cell centre: t thick, outside filled cells
t, E = 5, (250, 235, 170, 255)
L = lambda a, b: rects(E, a, b)
add(226, 33, 33, L((0, 0, 32, t - 1), (0, 0, t - 1, 32)), 33, 33)
add(227, 33, 33, L((0, 0, 32, t - 1), (28, 0, 32, 32)), 0, 33)
add(228, 33, 33, L((0, 28, 32, 32), (0, 0, t - 1, 32)), 33, 0)
add(229, 33, 33, L((0, 28, 32, 32), (28, 0, 32, 32)), 0, 0)
add(230, 28, 28, L((0, 0, 27, t - 1), (0, 0, t - 1, 27)), 28, 28)
add(231, 28, 28, L((0, 0, 27, t - 1), (23, 0, 27, 27)), 0, 28)
add(232, 28, 28, L((0, 23, 27, 27), (0, 0, t - 1, 27)), 28, 0)
add(233, 28, 28, L((0, 23, 27, 27), (23, 0, 27, 27)), 0, 0)
for sid, w, h, ox, oy in ((234, 28, t, 28, 33), (235, 28, t, 0, 33), (236, 28, t, 28, -28), (237, 28, t, 0, -28),
                          (238, t, 28, 33, 28), (239, t, 28, 33, 0), (240, t, 28, -28, 28), (241, t, 28, -28, 0),
                          (242, 28, t, 28, 33), (243, 28, t, 0, 33), (244, t, 28, 33, 28), (245, t, 28, -28, 28),
                          (246, 28, t, 28, 28), (247, 28, t, 28, 28), (248, 28, t, 0, 28), (249, 28, t, 0, 28)):
    add(sid, w, h, rects(E, (0, 0, w - 1, h - 1)), ox, oy)
add(250, 56, 10, box((255, 230, 80, 200), None, 4), 28, -18)  # fall-mode exit glow
add(251, 56, 10, box((255, 230, 80, 200), None, 4), 28, -18)
add(252, 24, 16, poly((255, 120, 40, 255), [(0, 0), (1, 0), (.5, 1)]), 12, -12)  # exit arrow
add(253, 24, 16, poly((255, 120, 40, 255), [(0, 0), (1, 0), (.5, 1)]), 12, -12)

# --- HUD ---------------------------------------------------------------------------------------
PANEL, LABEL = (30, 40, 80, 235), (60, 80, 140, 255)
add(1, 8, 8, rects(WHITE, (0, 0, 7, 7)))  # CCMark's mask, tinted black and stretched
add(23, 480, 32, rects((0, 0, 0, 140), (0, 0, 479, 31)))  # pause dimmer strip
add(159, 480, 70, rects((25, 35, 70, 230), (0, 0, 479, 69)))
add(160, 152, 16, box((15, 20, 40, 255), None, 6), 0, 8)
add(161, 152, 16, box((80, 200, 255, 255), None, 6), 0, 8)
add(162, 4, 20, rects((255, 255, 255, 255), (0, 0, 3, 19)))
add(163, 18, 18, star((255, 220, 0, 255)))
add(164, 18, 18, star((90, 90, 110, 255)))
add(209, 80, 26, box(LABEL, 'Score', 6))  # also the hit range of CCExec_Equip's slots
add(210, 80, 26, box(LABEL, 'Level', 6))
def titled(col, label, size=13, band=22):  # a panel with its word at the top, the rest below it
    def draw(d, w, h):
        box(col, None, 10 if size < 20 else 20)(d, w, h)
        text(d, w, band, label, WHITE, size)
    return draw
add(211, 96, 56, titled(PANEL, 'Moves'))
add(212, 110, 56, titled(PANEL, 'Time'))
add(216, 96, 56, box((230, 40, 40, 200), None, 10))
add(220, 44, 44, box((240, 240, 240, 255), 'T', 22, DARK, True))
add(221, 300, 18, box((15, 20, 40, 255), None, 6), 0, 9)
add(222, 300, 18, box((60, 210, 90, 255), None, 6), 0, 9)
add(223, 300, 18, box((230, 50, 50, 255), None, 6), 0, 9)
add(224, 300, 18, box((255, 255, 255, 110), None, 6), 0, 9)

# --- buttons: face in its colour with a word, on a shared plate (a dark frame, the hit range) --
BTN, PRESS, LOCK = (40, 150, 70, 255), (15, 20, 40, 255), (110, 110, 120, 255)
ON, OFF = (40, 170, 80, 255), (170, 60, 60, 255)
def button(sid, w, h, label, col=BTN, radius=14):
    if col == PRESS:
        w, h, radius = w + 8, h + 8, radius + 4
    add(sid, w, h, box(col, label, radius))
button(642, 240, 70, None, PRESS)
button(644, 240, 70, 'Play')
button(643, 240, 70, 'Star Play', (40, 120, 170, 255))
button(645, 240, 70, 'More', (140, 90, 170, 255))
button(637, 62, 62, 'Sound', ON, 32); button(640, 62, 62, 'Sound', OFF, 32)
button(636, 62, 62, 'Music', ON, 32); button(639, 62, 62, 'Music', OFF, 32)
button(641, 60, 60, None, PRESS, 30)
button(697, 110, 60, 'Back'); button(698, 110, 60, None, PRESS)
button(721, 56, 56, 'Pause', (60, 110, 200, 255), 28); button(722, 56, 56, None, PRESS, 28)
button(723, 220, 64, 'Resume'); button(724, 220, 64, 'Retry', (40, 120, 170, 255))
button(725, 220, 64, 'Menu', (170, 110, 40, 255)); button(726, 220, 64, None, PRESS)
button(468, 170, 64, 'Next'); button(469, 170, 64, 'Retry', (40, 120, 170, 255))
button(470, 170, 64, 'Menu', (170, 110, 40, 255)); button(471, 170, 64, 'Skip', (140, 90, 170, 255))
button(467, 170, 64, None, PRESS)
button(474, 160, 64, 'Retry', (40, 120, 170, 255)); button(475, 160, 64, 'Menu', (170, 110, 40, 255))
button(472, 160, 64, None, PRESS)
button(958, 130, 60, 'Later', (170, 110, 40, 255)); button(959, 130, 60, 'Rate')
button(960, 130, 60, 'No', OFF); button(961, 130, 60, None, PRESS)
button(967, 44, 44, 'X', OFF, 22); button(968, 44, 44, None, PRESS, 22)

# --- windows and their parts -------------------------------------------------------------------
WIN = (35, 45, 95, 240)
add(433, 440, 540, box(WIN, None, 20), 220, 200)  # result and goal windows: buttons below
add(434, 120, 60, box((110, 130, 200, 90), None, 10))
add(435, 220, 50, box(LABEL, 'Goals', 12))
for n in range(3):
    add(436 + n, 40, 40, box((240, 200, 60, 255), str(n + 1), 20, DARK, True))
for n, s in enumerate(('Score', 'Cells', 'Drop', 'Clone')):
    add(439 + n, 70, 30, box(LABEL, s, 8))
add(443, 100, 32, box(LABEL, 'Time', 8))
add(444, 100, 32, box(LABEL, 'Moves', 8))
add(465, 70, 70, star((90, 90, 110, 255)))
add(502, 260, 40, box((40, 140, 60, 255), 'Level clear', 12))
add(503, 260, 40, box((160, 50, 50, 255), 'Level failed', 12))
add(526, 110, 30, box(LABEL, 'Target', 8))
add(538, 110, 30, box(LABEL, 'Score', 8))
add(550, 40, 40, box((210, 50, 50, 255), 'X', 20, WHITE, True))
add(551, 40, 40, box((50, 180, 70, 255), 'OK', 20, WHITE, True))
add(552, 44, 44, lambda d, w, h: d.ellipse((0, 0, w - 1, h - 1), outline=(200, 200, 220, 255), width=4))
add(553, 400, 330, box(WIN, None, 20))
add(554, 260, 50, box((160, 50, 50, 255), 'Failed', 12))
for n, s in enumerate(('Score', 'Bonus', 'Total')):
    add(575 + n, 110, 30, box(LABEL, s, 8))
add(727, 320, 420, titled(WIN, 'Paused', 30, 80))
add(957, 440, 360, titled(WIN, 'Rate this game?', 30, 120), 220, 120)  # buttons at y+190
add(962, 360, 200, box((40, 55, 110, 240), None, 20), 180, 70)  # text at y-50, pictures at y+66
add(963, 150, 120, box((70, 90, 160, 255), None, 12))
add(964, 40, 40, poly((255, 220, 80, 255), [(0, .3), (.55, .3), (.55, 0), (1, .5), (.55, 1), (.55, .7), (0, .7)]))
add(966, 400, 120, box((40, 55, 110, 235), None, 20))
add(826, 56, 56, star(JEWEL[8] + (255,)))
for n in range(7):
    add(828 + n, 56, 56, box(JEWEL[n] + (120,), None, 10))
for n in range(3):
    r = 8 + n * 8
    add(835 + n, 56, 56, lambda d, w, h, r=r: d.ellipse((28 - r, 28 - r, 28 + r, 28 + r), fill=(255, 255, 255, 90)))
for n in range(16):
    a = n * math.pi / 8
    cx, cy = 28 + 18 * math.cos(a), 28 + 18 * math.sin(a)
    add(852 + n, 56, 56, lambda d, w, h, cx=cx, cy=cy: d.polygon(
        [(cx, cy - 7), (cx + 7, cy), (cx, cy + 7), (cx - 7, cy)], fill=(255, 255, 200, 255)))

# --- world and level select --------------------------------------------------------------------
add(649, 140, 50, box(LABEL, 'World', 12))
for n in range(9):
    add(650 + n, 50, 50, box((240, 200, 60, 255), str(n + 1), 12, DARK))
WORLD = [(60, 150, 90), (60, 110, 190), (190, 110, 50), (150, 70, 170), (60, 160, 170), (170, 60, 80)]
for n in range(6):
    add(659 + n, 280, 240, box(WORLD[n] + (255,), 'World %d' % (n + 1), 30))
for n in range(4):
    add(667 + n, 280, 240, box(WORLD[n] + (255,), 'World %d' % (n + 1), 30))
add(665, 100, 120, box(LOCK, 'Locked', 16))
add(666, 320, 60, box(LABEL, 'Select world', 16))
add(671, 240, 80, box(PANEL, None, 14))
add(672, 56, 12, box((15, 20, 40, 255), None, 4), 0, 6)
add(673, 56, 12, box((80, 200, 255, 255), None, 4), 0, 6)
add(696, 28, 22, box(LABEL, 'Lv', 6))
add(699, 14, 14, box((150, 150, 170, 255), None, 7, WHITE, True))
add(700, 14, 14, box((255, 230, 80, 255), None, 7, WHITE, True))
add(701, 22, 22, star((255, 220, 0, 255)))
add(712, 84, 84, box((50, 120, 200, 255), None, 14))
add(713, 84, 84, box(LOCK, None, 14))
button(714, 84, 84, None, PRESS)
add(715, 44, 20, box((230, 60, 60, 255), 'New', 6))
add(716, 20, 20, star((255, 220, 0, 255)))
add(717, 20, 20, star((60, 60, 80, 255)))
add(718, 32, 38, box((50, 50, 60, 255), 'L', 8))

# --- ids the act tables add (PlayAct/CCActTBL.java names them) -------------------------------
def ring(col, width):
    return lambda d, w, h: d.ellipse((0, 0, w - 1, h - 1), outline=col, width=width)
def dot(col):
    return lambda d, w, h: d.ellipse((0, 0, w - 1, h - 1), fill=col)
DIAMOND = [(.5, 0), (1, .5), (.5, 1), (0, .5)]
add(1100, 52, 52, jewel(8)); add(1101, 52, 52, jewel(9)); add(1102, 52, 52, jewel(13))
add(1139, 52, 52, box((150, 120, 210, 255), '-', 10, DARK))
add(1103, 24, 24, poly(WHITE, DIAMOND))
add(1104, 52, 52, ring((255, 140, 0, 255), 5))
add(1105, 14, 52, rects((255, 255, 255, 190), (0, 0, 13, 51)))
add(1106, 52, 14, rects((255, 255, 255, 190), (0, 0, 51, 13)))
add(1107, 44, 44, box((60, 200, 90, 255), '+10', 22, WHITE, True))
add(1108, 40, 40, dot((255, 255, 255, 60)))
add(1110, 64, 64, dot((255, 240, 120, 120)))
add(1111, 168, 168, box((255, 150, 40, 140), None, 30))
add(1112, 20, 20, poly((255, 230, 80, 255), DIAMOND))
add(1113, 64, 64, ring(WHITE, 4))
add(1114, 96, 96, dot((255, 90, 30, 200)))
add(1115, 56, 56, dot((150, 150, 160, 150)))
add(1116, 56, 56, dot((200, 170, 255, 150)))
add(1117, 56, 16, rects((180, 250, 255, 230), (0, 0, 55, 15)))
add(1118, 16, 56, rects((180, 250, 255, 230), (0, 0, 15, 55)))
add(1119, 24, 56, poly((255, 240, 60, 255), [(.6, 0), (0, .55), (.45, .55), (.3, 1), (1, .4), (.55, .4), (.9, 0)]))
add(1120, 56, 56, box((255, 240, 120, 100), None, 8))
add(1121, 120, 120, star((255, 210, 0, 255)))
for n, s in enumerate(('Ready', 'Bonus', 'No more moves', 'Bonus moves', 'Bonus time', 'Bonus jewels', 'Complete',
                       'Failed', 'Good', 'Great', 'Super', 'Extreme', 'Unbelievable')):
    add(1109 if n == 0 else 1121 + n, 320, 70, box((200, 90, 30, 240) if s != 'Failed' else (160, 40, 40, 240), s, 20))
add(1134, 16, 16, box((160, 110, 40, 255), None, 4))
add(1135, 14, 14, poly((190, 240, 255, 255), DIAMOND))
add(1136, 48, 48, dot((170, 160, 150, 140)))
add(1137, 14, 14, poly((120, 120, 130, 255), DIAMOND))
add(1138, 24, 24, poly((255, 120, 220, 255), DIAMOND))

# --- ids named only in the act and jewel tables ------------------------------------------------
def read(path):
    return open(path, encoding='utf-8').read() if os.path.exists(path) else ''

def table_ids(src):  # name -> sprite ids: column 1 of {ticks, spriteId, ...} rows
    out = {}
    for m in re.finditer(r'(\w+)\s*=\s*(?:new\s+int\s*\[\s*\]\s*\[\s*\]\s*)?\{((?:[^{};]|\{[^{}]*\})*)\}\s*;', src):
        rows = re.findall(r'\{\s*(-?\d+)\s*,\s*(-?\d+)', m.group(2))
        out[m.group(1)] = [int(b) for a, b in rows if int(b) >= 0]
    return out

def int_array(src, name):
    m = re.search(name + r'\s*=\s*(?:new\s+int\s*\[\s*\]\s*)?\{([^}]*)\}', src)
    return [int(x) for x in re.findall(r'-?\d+', m.group(1))] if m else []

def table_sprites():
    jw = read(GAME + 'Game/CCJewels.java')
    for name in ('ringSpriteIds', 'altSpriteIds'):
        for t, sid in enumerate(int_array(jw, name)):
            if sid >= 0 and sid not in SPR and 1 <= t <= 13:
                add(sid, 52, 52, jewel(t) if name == 'ringSpriteIds' else box(JEWEL[t - 1] + (255,), None, 26))
    for name, ids in list(table_ids(jw).items()) + list(table_ids(read(GAME + 'PlayAct/CCActTBL.java')).items()):
        for sid in ids:
            if sid not in SPR:  # an id that is not named above: a plain blob, coloured by its table
                h = zlib.crc32(name.encode()) & 0xffffff
                add(sid, 40, 40, box((h >> 16 | 128, h >> 8 & 255 | 96, h & 255 | 96, 220), None, 20))

# --- files ---------------------------------------------------------------------------------------
def save_png(img, path, colours=256):
    img = img.quantize(colours, method=Image.Quantize.FASTOCTREE) if img.mode == 'RGBA' else img
    img.save(path, optimize=True)

def render(sid):
    w, h, draw, ox, oy = SPR[sid]
    img = Image.new('RGBA', (w, h), (0, 0, 0, 0))
    draw(ImageDraw.Draw(img), w, h)
    return img

def pack(ids, width=1024, height=1024):  # shelf packing; returns [(atlas image, [(id, x, y)])]
    atlases, cur, x, y, shelf = [], None, 1, 1, 0
    for sid in sorted(ids, key=lambda i: (-SPR[i][1], i)):
        w, h = SPR[sid][:2]
        if cur is None or x + w > width and y + shelf + h > height:
            cur = [[], 0]
            atlases.append(cur)
            x, y, shelf = 1, 1, 0
        elif x + w > width:
            x, y, shelf = 1, y + shelf + 2, 0
        cur[0].append((sid, x, y))
        cur[1] = max(cur[1], y + h + 1)
        x, shelf = x + w + 2, max(shelf, h)
    result = []
    for placed, ah in atlases:
        img = Image.new('RGBA', (max(x + SPR[i][0] + 1 for i, x, _ in placed), ah), (0, 0, 0, 0))
        for sid, px, py in placed:
            im = render(sid)
            w, h = im.size
            for dx, dy in ((-1, 0), (1, 0), (0, -1), (0, 1), (-1, -1), (1, -1), (-1, 1), (1, 1), (0, 0)):
                img.paste(im, (px + dx, py + dy))  # edges repeated 1 px out: stretched sprites keep hard edges
        result.append((img, placed))
    return result

def write_act(acts):  # acts: [[(texture name, [(id, x, y)])]] -> CCSpriteManager's layout
    heads_at = 27 + 4 * len(acts)
    n_tex = sum(len(a) for a in acts)
    rec_at = heads_at + 72 * n_tex
    table, heads, recs = b'', b'', b''
    for act in acts:
        table += struct.pack('<HH', len(act), heads_at + len(heads))
        for name, placed in act:
            heads += struct.pack('<II64s', len(placed), rec_at + len(recs), name.encode())
            for sid, x, y in placed:
                w, h, _, ox, oy = SPR[sid]
                recs += struct.pack('<5H8h', sid, x, y, w, h, ox, oy, ox, w - ox, oy, h - oy, 0, 0)
    return b'ACT' + bytes(24) + table + heads + recs

def make_sprites():
    table_sprites()
    for old in os.listdir(OUT + 'image'):
        if re.match(r'act\d+_\d+\.png$', old):
            os.remove(OUT + 'image/' + old)
    acts = []
    for n, ids in enumerate((ACT0, set(SPR) - ACT0)):
        act = []
        for k, (img, placed) in enumerate(pack(ids)):
            name = 'act%d_%d.png' % (n, k)
            save_png(img, OUT + 'image/' + name)
            act.append((name, placed))
        acts.append(act)
    open(OUT + 'image/sprite.act', 'wb').write(write_act(acts))

BG = [(110, 45, 45), (75, 65, 45), (95, 45, 105), (45, 85, 60), (40, 60, 105), (105, 75, 40), (40, 90, 95),
      (100, 45, 75), (60, 90, 40), (70, 55, 110), (95, 90, 40), (50, 75, 100)]

def make_backgrounds():
    names = ['menua', 'menub'] + ['scene%d%d' % (w, k) for w in range(1, 6) for k in range(2)]
    for n, name in enumerate(names):
        img = Image.new('P', (480, 800))
        img.putpalette(BG[n])
        img.save(OUT + 'bg/%s.tex' % name, format='PNG', optimize=True)

def make_font():  # condensed, so the longest help line fits the panel at the game's scale 0.73
    size, cols = 24, 16
    f = ImageFont.truetype(FONT.replace('Sans-', 'SansCondensed-'), size)
    asc, desc = f.getmetrics()
    cw, ch = size + 4, asc + desc + 2
    chars = [chr(c) for c in range(32, 127)]
    img = Image.new('LA', (cw * cols, ch * ((len(chars) + cols - 1) // cols)), (255, 0))
    d = ImageDraw.Draw(img)
    lines = ['info face="DejaVu Sans Condensed Bold" size=%d' % size, 'common lineHeight=%d base=%d scaleW=%d scaleH=%d pages=1'
             % (asc + desc, asc, img.width, img.height), 'page id=0 file="help.png"', 'chars count=%d' % len(chars)]
    for n, c in enumerate(chars):
        x, y = n % cols * cw, n // cols * ch
        l, t, r, b = f.getbbox(c) if c != ' ' else (0, 0, 0, 0)
        d.text((x + 1 - l, y + 1), c, font=f, fill=(255, 255))
        lines.append('char id=%d x=%d y=%d width=%d height=%d xoffset=%d yoffset=0 xadvance=%d page=0 chnl=15'
                     % (ord(c), x, y + 1, r - l + 2, asc + desc, l - 1, round(f.getlength(c))))
    img.save(OUT + 'font/help.png', optimize=True)
    open(OUT + 'font/help.fnt', 'w').write('\n'.join(lines) + '\n')

def check():  # drawn literal ids (writeSprite, ShowActCut_R, BTNFun*) without a sprite
    table_sprites()
    missing = set()
    for root, _, files in os.walk(GAME):
        for fn in files:
            src = read(os.path.join(root, fn))
            for m in re.finditer(r'(?:writeSprite|ShowActCut_R|CCMark\.init)\(\s*(\d+)\s*,', src):
                missing.add(int(m.group(1)))
            for m in re.finditer(r'BTNFun\w*\(\s*\d+\s*,\s*(\d+)\s*,\s*(\d+)', src):
                missing.update(map(int, m.groups()))
    assert max(SPR) < 2048  # main.java: initialize(..., 2048)
    print('sprites: %d, drawn ids without one: %s' % (len(SPR), sorted(missing - set(SPR))))

if __name__ == '__main__':
    if sys.argv[1:] == ['check']:
        check()
    else:
        for d in ('image', 'bg', 'font'):
            os.makedirs(OUT + d, exist_ok=True)
        make_sprites(), make_backgrounds(), make_font()
        check()
