# Writes the placeholder sounds (short silent WAV files) and the sound list that
# CCAndroidSound.loadSound reads: segment table (u16 count, u32 offset), then 34-byte
# entries (u16 sound id, 32-byte file name), all little-endian. Run from the project root.
import struct, wave

AUDIO = "src/main/assets/audio/"
IDS = [0] + [i for i in range(2, 35) if i != 26]  # the ids CCMedia.PlaySound is called with

def silent(name):
    with wave.open(AUDIO + name, "wb") as w:
        w.setnchannels(1); w.setsampwidth(1); w.setframerate(8000)
        w.writeframes(b"\x80" * 80)

entries = b""
for i in IDS:
    name = "sound%02d.wav" % i
    silent(name)
    entries += struct.pack("<H32s", i, name.encode())
silent("music.wav")
with open(AUDIO + "sound.dat", "wb") as f:
    f.write(struct.pack("<HI", len(IDS), 6) + entries)
